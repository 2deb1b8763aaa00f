/*
 * Edits a stock-in receipt. It loads the order for a barcode from the launching intent, then shows
 * the header, the warehouse choices and the goods list. The user changes quantities, removes rows,
 * scans more goods and picks a warehouse, then submits the goods as JSON. goodsList, the adapter's
 * data, goodsCount and moneyCount must stay in step, because click positions from the adapter
 * index goodsList and each edit moves the totals by a step instead of recomputing them. init must
 * run before the first presenter call, because getStockOrderSuccess and addGoodsAtEnd use
 * mAdapter.
 */
package com.sytelor.sale.ui.home.weight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.ChooseBean;
import com.sytelor.sale.constants.ScanOpenType;
import com.sytelor.sale.ui.home.adapter.StockGoodsAdapter;
import com.sytelor.sale.ui.home.bean.StockChooseBean;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.presenter.impl.WarehouseReceiptPresenterImpl;
import com.sytelor.sale.ui.home.view.IWarehouseReceiptView;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.MessageDialog;
import com.sytelor.sale.weight.other.SwipeItemLayout;
import com.sytelor.sale.weight.pop.ChoosePop;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe  入库单
 */
public class WarehouseReceiptActivity extends BaseActivity<IWarehouseReceiptView, WarehouseReceiptPresenterImpl> implements IWarehouseReceiptView {
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;
    private StockGoodsAdapter mAdapter;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    /**
     * Must hold the same items in the same order as the adapter shows, because adapter positions
     * are used to index it.
     */
    private List<StockGoodsBean> goodsList = new ArrayList<>();
    /**
     * stockId is the warehouse sent on commit. It is set from the warehouse marked default, or
     * from the chooser, and stays "" if neither happens.
     */
    private String stockName = "", stockId = "";
    /**
     * These are the options shown by ChoosePop, rebuilt on each order load.
     */
    private List<ChooseBean> stockList = new ArrayList<>();
    /**
     * goodsCount and moneyCount are the running totals of units and money that refreshCount
     * displays. Each edit moves them by a step.
     */
    private int goodsCount = 0;
    private double moneyCount = 0;
    private ChoosePop chooseStockPop;
    private MessageDialog deleteTipDialog;
    /**
     * Null until an order loads. It supplies the creator and order number used when committing.
     */
    private StockOrderBean mBean;

    @Override
    public WarehouseReceiptPresenterImpl initPresenter() {
        return new WarehouseReceiptPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        String barCode = getIntent().getStringExtra("BAR_CODE");
        // The adapter is created before the request, so a fast response does not find mAdapter
        // null.
        init();
        showLoading(false);
        // The store id comes from shared preferences, and the barcode identifies which stock-in
        // order to load.
        mPresenter.getStockOrder(SharedUtil.getString("store_id"), barCode, 1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String barCode = intent.getStringExtra("BAR_CODE");
        showLoading(true);
        // A barcode delivered to the running screen is added to the current list instead of
        // reloading the order, so edits made so far are kept.
        mPresenter.addMoreGoods(barCode, 1);

    }

    /**
     * @describe 初始化
     */
    private void init() {
        mAdapter = new StockGoodsAdapter(R.layout.item_of_stock_goods, goodsList, false);
        goodsRView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off, so the list does not scroll on its own.
                return false;
            }
        });
        goodsRView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        goodsRView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, and that is why goodsList has to mirror the
                // adapter's data.
                StockGoodsBean bean = goodsList.get(position);
                switch (view.getId()) {
                    // 加号
                    case R.id.iv_add:
                        bean.add();
                        // For example, with goodsCount 10, moneyCount 30 and supplyPrice 2.5, a
                        // tap on the plus gives 11 and 32.5.
                        goodsCount++;
                        moneyCount += bean.getSupplyPrice();
                        mAdapter.notifyDataSetChanged();
                        refreshCount();
                        break;
                    // 上面的删除
                    case R.id.iv_delete:
                        showDeleteTipDialog(position, true);
                        break;
                    // 减号
                    case R.id.iv_reduce:
                        // Going below one means removing the row, so it asks first. The dialog's
                        // single-unit branch then subtracts one unit and one supplyPrice, the same
                        // change a reduce would make.
                        if (bean.getStockNum() == 1) {
                            showDeleteTipDialog(position, false);
                        } else {
                            bean.reduce();
                            goodsCount--;
                            moneyCount -= bean.getSupplyPrice();
                        }
                        // When the dialog was opened instead, no counter has changed yet, so this
                        // refresh leaves the display as it was.
                        refreshCount();
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * @describe 获取订单信息
     */
    @Override
    public void getStockOrderSuccess(StockOrderBean bean) {
        LogUtils.e(bean);
        mBean = bean;
        stockList.clear();
        tvOrderNum.setText(bean.getStockOrder());
        tvDate.setText(bean.getCreateDate());
        tvManager.setText(bean.getCreateBy());
        // Without any warehouse the receipt cannot be filed, so the screen closes.
        if (bean.getJxcWarehouseListModelListSelect() == null || bean.getJxcWarehouseListModelListSelect().isEmpty()) {
            dismissDialog();
            ToastyHelper.normal("请先创建仓库");
            finish();
        } else {
            for (StockChooseBean dto : bean.getJxcWarehouseListModelListSelect()) {
                ChooseBean cBean = new ChooseBean();
                cBean.setName(dto.getWarehouseName());
                cBean.setId(dto.getWarehouseId());
                // A defaultType of 0 preselects a warehouse. If several match, the last one in the
                // list wins.
                if (dto.getDefaultType() == 0) {
                    stockName = dto.getWarehouseName();
                    stockId = dto.getWarehouseId();
                    tvStock.setText(stockName);
                    cBean.setChecked(true);
                }
                stockList.add(cBean);
            }
        }
        if (bean.getGoodsListModelList() == null || bean.getGoodsListModelList().isEmpty()) {
            dismissDialog();
            ToastyHelper.normal("没有相关入库商品");
            finish();
        } else {
            // The order's goods replace the list, and their quantities and prices are added onto
            // the running totals.
            goodsList = bean.getGoodsListModelList();
            mAdapter.replaceData(goodsList);
            for (StockGoodsBean dto : goodsList) {
                // For example, rows with stockNum 2 and priceCount 5.0, and stockNum 1 and
                // priceCount 3.5, add 3 units and 8.5.
                goodsCount += dto.getStockNum();
                moneyCount += dto.getPriceCount();
            }
            refreshCount();
        }
        dismissDialog();
    }

    @Override
    public void addGoodsAtEnd(List<StockGoodsBean> list) {
        // An empty result means the scanned code matched no goods.
        if (list.isEmpty()) {
            ToastyHelper.normal("找不到条码对应商品");
            dismissDialog();
            return;
        }
        for (StockGoodsBean bean : list) {
            // Matching is by id. A scanned item already in the list is skipped entirely, and the
            // existing row's quantity does not change.
            boolean isExist = false;
            for (StockGoodsBean goodsBean : goodsList) {
                if (bean.getId().equals(goodsBean.getId())) {
                    isExist = true;
                }
            }
            if (!isExist) {
                bean.setNum(bean.getStockNum());
                goodsCount += bean.getStockNum();
                moneyCount += bean.getPriceCount();
                mAdapter.addData(bean);
                // goodsList is pointed at the adapter's data again, so later positions still index
                // the rows on screen.
                goodsList = mAdapter.getData();
            }
        }
        refreshCount();
        dismissDialog();
    }

    /**
     * @describe 提交
     */
    private void toCommit() {
        if(goodsList.isEmpty()){
            ToastyHelper.normal("请先添加需入库的商品");
            return;
        }
        // Without the order (its load failed) there is no order number to submit under.
        if (mBean == null) {
            ToastyHelper.normal("入库单加载失败");
            return;
        }
        showLoading(true);
        // The goods are serialized with the quantities they hold now, after any plus, minus or
        // delete edits.
        String goodsJson = new Gson().toJson(goodsList);
        LogUtils.e(goodsJson);
        // Arguments go in this order: creator, warehouse id, goods JSON, order number, then the
        // constant 1.
        mPresenter.commit(mBean.getCreateBy(), stockId, goodsJson, mBean.getStockOrder(), 1);
    }

    @Override
    public void commitSuccess() {
        dismissDialog();
        ToastyHelper.success("入库成功");
        // After a successful commit the screen closes, and the edited state is dropped with it.
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        // The screen stays open on error, so the user can retry the same action.
        ToastyHelper.normal(msg);
    }

    /**
     * @describe 刷新商品数量和金额
     */
    private void refreshCount() {
        tvNum.setText(String.valueOf(goodsCount));
        // Rounded to the cent, as sums of doubles such as 0.1 + 0.2 are not exact.
        tvCountPrice.setText(String.valueOf(Math.round(moneyCount * 100) / 100.0));
    }

    /**
     * @describe 删除商品提示
     */
    private void showDeleteTipDialog(final int position, final boolean isAll) {
        // A new dialog is built on each call and kept in a field so onDestroy can dismiss it.
        deleteTipDialog = new MessageDialog(this, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                // The position captured when the dialog opened is used here, and it is valid
                // because the list only changes through these handlers.
                StockGoodsBean bean = goodsList.get(position);
                // 全部删除
                if (isAll) {
                    // Deleting the whole row removes all of its units. For example, stockNum 3
                    // with priceCount 7.5 takes 3 units and 7.5 off the totals.
                    goodsCount -= bean.getStockNum();
                    moneyCount -= bean.getPriceCount();
                } else {
                    goodsCount--;
                    moneyCount -= bean.getSupplyPrice();
                }
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                goodsList = mAdapter.getData();
                deleteTipDialog.dismiss();
                refreshCount();
            }

            @Override
            public void onCancel() {

            }
        });
        deleteTipDialog.setTip("确定删除当前商品吗？ ");
        deleteTipDialog.show();
    }

    private void showChooseStockPop() {
        chooseStockPop = new ChoosePop(this, stockList, new ChoosePop.OnClickListener() {
            @Override
            public void onConfirm(ChooseBean bean) {
                // Only the chosen id and name are stored. The checked flags in stockList are left
                // as they were.
                stockId = bean.getId();
                stockName = bean.getName();
                tvStock.setText(bean.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        chooseStockPop.showPopupWindow();
    }

    @OnClick({R.id.ll_stock, R.id.tv_confirm, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_stock:
                showChooseStockPop();
                break;
            // 确定
            case R.id.tv_confirm:
                toCommit();
                break;
            // 继续添加
            case R.id.tv_add:
                toAdd();
                break;
        }
    }

    private void toAdd() {
        // TYPE_MORE_WAREHOUSING marks this scan as adding goods to this receipt. Unlike the
        // stock-out screen, this one stays open, so the scan comes back to onActivityResult.
        new IntentIntegrator(this)
                .addExtra("OPEN_TYPE", ScanOpenType.TYPE_MORE_WAREHOUSING)
                .setCaptureActivity(CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("对准条形码/二维码进行识别")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents mean the user left the scanner without reading a code.
            if (result.getContents() == null) {
                LogUtils.e("取消扫码");
            } else {
                String barCode = result.getContents();
                showLoading(true);
                mPresenter.addMoreGoods(barCode, 1);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_warehouse_receipt;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup and dialog here stops them from outliving the activity's window.
        if (chooseStockPop != null) {
            if (chooseStockPop.isShowing()) {
                chooseStockPop.dismiss();
            }
            chooseStockPop = null;
        }
        if(deleteTipDialog!=null){
            if(deleteTipDialog.isShowing()){
                deleteTipDialog.dismiss();
            }
            deleteTipDialog=null;
        }
    }
}
