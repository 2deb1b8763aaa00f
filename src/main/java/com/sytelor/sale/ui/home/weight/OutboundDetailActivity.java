/*
 * Shows one outbound stock record without editing. On start the "ID" extra is sent to the
 * presenter. getDataSuccess then fills the header, the goods list, the price lines, the payment
 * method and the remark. Both getDataSuccess and loadError close the loading dialog opened in
 * initViewAndData.
 */
package com.sytelor.sale.ui.home.weight;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.home.adapter.OutStockGoodsDetailAdapter;
import com.sytelor.sale.ui.home.presenter.impl.OutboundDetailPresenterImpl;
import com.sytelor.sale.ui.home.view.IOutboundDetailView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.sale.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe （出库详情Activity）
 */
public class OutboundDetailActivity extends BaseActivity<IOutboundDetailView, OutboundDetailPresenterImpl>
        implements IOutboundDetailView {

    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;
    @BindView(R.id.tv_small_price)
    TextView tvSmallPrice;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.tv_other_fee)
    TextView tvOtherFee;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_amount_payable)
    TextView tvAmountPayable;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Set from the "ID" extra that openActivity writes.
     */
    private String id = "";
    private OutStockGoodsDetailAdapter mAdapter = null;
    /**
     * Starts empty; the adapter shows it until getDataSuccess replaces the data.
     */
    private List<StockFlowDetailBean> mList = new ArrayList<>();

    @Override
    public OutboundDetailPresenterImpl initPresenter() {
        return new OutboundDetailPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_detail;
    }

    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
        showLoading(true);
        // The request is sent before initRecyclerView runs. getDataSuccess uses mAdapter, so this
        // order depends on the result arriving after this method returns.
        mPresenter.getData(id);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new OutStockGoodsDetailAdapter(R.layout.item_of_out_stock_goods_detail, mList);
        // Vertical scrolling is turned off so the goods list does not scroll by itself.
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
        tvManager.setText(bean.getCreateBy());
        tvOrderNum.setText(bean.getStockOrder());
        tvDate.setText(bean.getCreateDate());
        // The goods rows are replaced in one step with the record's goods list.
        mAdapter.replaceData(bean.getStockFlowingGoodsModelList());
        tvSmallPrice.setText(bean.getRealPrice());
        tvCountPrice.setText(bean.getRealPrice());
        tvOtherFee.setText(bean.getFreightPrice());
        // 付款方式，1：现金，2：微信，3：支付宝，4：银行卡
        switch (bean.getJxcPayType()) {
            case 1:
                tvPayWay.setText("现金");
                break;

            case 2:
                tvPayWay.setText("微信");
                break;

            case 3:
                tvPayWay.setText("支付宝");
                break;

            case 4:
                tvPayWay.setText("银行卡");
                break;
        }
        // The amount payable shows the same real price as the subtotal and the total, while the
        // actual amount comes from getPrice.
        tvAmountPayable.setText(bean.getRealPrice());
        tvActualPrice.setText(bean.getPrice());
        tvRemark.setText(bean.getRemark());
        dismissDialog();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    /**
     * 打开Activity
     *
     * @param context
     * @param id
     */
    public static void openActivity(Context context, String id) {
        // The id travels as the "ID" extra read in initViewAndData.
        Intent intent = new Intent(context, OutboundDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}
