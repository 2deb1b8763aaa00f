/*
 * Shows one warehouse receipt: order number, date, creator, warehouse and its goods lines.
 * initViewAndData reads the id from the "ID" extra, sets up the goods list, shows a loading dialog
 * and asks the presenter for the detail. The presenter answers through getDataSuccess, which fills
 * the fields and replaces the list, or through loadError. Both close the dialog.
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
import com.sytelor.sale.ui.finance.presenter.impl.WarehouseReceiptDetailPresenterImpl;
import com.sytelor.sale.ui.finance.view.IWarehouseReceiptDetailView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.sale.util.ToastyHelper;

import java.util.ArrayList;
import java.util.List;

public class WarehouseReceiptDetailActivity extends BaseActivity<IWarehouseReceiptDetailView, WarehouseReceiptDetailPresenterImpl> implements IWarehouseReceiptDetailView{

    @BindView(R.id.tv_warehouse_receipt)
    TextView tvWarehouseReceipt;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_experienced_person)
    TextView tvExperiencedPerson;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;

    private OrderGoodsAdapter mAdapter;
    private List<StockFlowDetailBean> mList = new ArrayList<>();
    private String id = "";

    @Override
    public WarehouseReceiptDetailPresenterImpl initPresenter() {
        return new WarehouseReceiptDetailPresenterImpl();
    }

    @Override
    public void initViewAndData() {

        id = getIntent().getStringExtra("ID");
        // Here the adapter exists before the request is sent, so getDataSuccess always has a list
        // to fill.
        initRecyclerView();
        showLoading(true);
        mPresenter.getInOutStockDetail(id);
    }

    private void initRecyclerView() {
        // The third argument is 1 here, while the outbound detail passes 2 to the same adapter.
        mAdapter = new OrderGoodsAdapter(R.layout.item_of_order_goods, mList, 1);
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
        // The creator fills the "experienced person" field.
        tvExperiencedPerson.setText(bean.getCreateBy());
        tvWarehouse.setText(bean.getWarehouseName());
        // The goods lines replace the adapter's data, and the dialog is closed only after every
        // field is set.
        mAdapter.replaceData(bean.getStockFlowingGoodsModelList());
        dismissDialog();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    /**
     * The id travels as the "ID" extra read in initViewAndData. FinanceFragment opens this screen
     * for rows whose stockType is 1.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, WarehouseReceiptDetailActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_warehouse_receipt_detail;
    }

}
