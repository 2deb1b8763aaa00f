/*
 * Shows one outbound order: its header fields, amounts, payment method and the goods lines.
 * initViewAndData reads the id passed by openActivity, shows a loading dialog, asks the presenter
 * for the record and sets up the goods list. The presenter then calls getDataSuccess or loadError,
 * and each of them closes the dialog.
 */
package com.sytelor.sale.ui.finance.weight;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.finance.adapter.OrderGoodsAdapter;
import com.sytelor.sale.ui.finance.presenter.impl.OutboundOrderDetailPresenterImpl;
import com.sytelor.sale.ui.finance.view.IOutboundOrderDetailView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.sale.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

public class OutboundOrderDetailActivity extends BaseActivity<IOutboundOrderDetailView, OutboundOrderDetailPresenterImpl> implements IOutboundOrderDetailView{

    @BindView(R.id.tv_warehouse_receipt)
    TextView tvWarehouseReceipt;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_take)
    TextView tvTake;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_experienced_person)
    TextView tvExperiencedPerson;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;

    private OrderGoodsAdapter mAdapter;
    private List<StockFlowDetailBean> mList = new ArrayList<>();
    /**
     * Filled from the "ID" extra that openActivity writes.
     */
    private String id = "";

    @Override
    public OutboundOrderDetailPresenterImpl initPresenter() {
        return new OutboundOrderDetailPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
        showLoading(true);
        mPresenter.getData(id);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The third argument is 2 here, while the receipt detail passes 1 to the same adapter.
        mAdapter = new OrderGoodsAdapter(R.layout.item_of_order_goods, mList, 2);
        // Vertical scrolling is disabled, so the goods list never scrolls itself.
        goodsRView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsRView.setAdapter(mAdapter);
    }

    @Override
    public void getDataSuccess(StockFlowBean bean) {
        tvWarehouseReceipt.setText(bean.getStockOrder());
        tvDate.setText(bean.getCreateDate());
        tvPerson.setText(bean.getCreateBy());
        // A priceType of 1 picks the first price label. Every other value, including 0, picks the
        // second.
        if (bean.getPriceType() == 1) {
            tvSaleType.setText("供应价");
        } else {
            tvSaleType.setText("市场价");
        }

        tvWarehouse.setText(bean.getWarehouseName());
        // The money fields are prefixed with the yuan sign and printed as the bean returns them.
        tvFee.setText("￥" + bean.getFreightPrice());
        tvPrice.setText("￥" + bean.getRealPrice());

        // Payment types 1 to 4 each set one of four labels. Any other value leaves tvCount with
        // whatever text it already had.
        switch (bean.getJxcPayType()) {
            case 1:
                tvCount.setText("现金");
                break;
            case 2:
                tvCount.setText("微信");
                break;
            case 3:
                tvCount.setText("支付宝");
                break;
            case 4:
                tvCount.setText("银行卡");
                break;
        }
        tvTake.setText("￥" + bean.getPrice());
        tvRemark.setText(bean.getRemark());
        // The create date and creator are also shown in the footer fields, so each appears twice.
        tvCreateDate.setText(bean.getCreateDate());
        tvExperiencedPerson.setText(bean.getCreateBy());
        // The goods lines replace the adapter's data, and the loading dialog is closed only after
        // every field is set.
        mAdapter.replaceData(bean.getStockFlowingGoodsModelList());
        dismissDialog();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    /**
     * The id travels as the "ID" extra, which is the key initViewAndData reads.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, OutboundOrderDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_order_detail;
    }
}
