/*
 * Builds and submits an outbound stock order from scanned goods. initViewAndData sets up the goods
 * list and fee watcher, then asks the presenter for the order by barcode; getStockOrderSuccess
 * fills the header, warehouse choices, goods rows and running totals. Later barcodes, from a new
 * intent or from the scanner opened by toAdd, go through addMoreGoods and come back in
 * addGoodsAtEnd. Each load, add, reduce and delete changes goodsCount and moneyCount step by step,
 * and refreshCount turns them plus the other fee into the shown total. toCommit sends the goods as
 * JSON with the fee, warehouse, pay type and remark.
 */
package com.sytelor.sale.ui.home.weight;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.sytelor.sale.beans.MenuBean;
import com.sytelor.sale.constants.ScanOpenType;
import com.sytelor.sale.ui.home.adapter.StockGoodsAdapter;
import com.sytelor.sale.ui.home.bean.StockChooseBean;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.presenter.impl.OutboundOrderPresenterImpl;
import com.sytelor.sale.ui.home.view.IOutboundOrderView;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.MessageDialog;
import com.sytelor.sale.weight.other.EditInputFilter;
import com.sytelor.sale.weight.other.SwipeItemLayout;
import com.sytelor.sale.weight.pop.ChoosePop;
import com.sytelor.sale.weight.pop.MenuPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库单
 */

public class OutboundOrderActivity extends BaseActivity<IOutboundOrderView, OutboundOrderPresenterImpl> implements IOutboundOrderView {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;//订单号
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;

    @BindView(R.id.et_other_fee)
    EditText etOtherFee;//其他费用

    @BindView(R.id.tv_fee)
    TextView tvFee;//实际费用金额
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;//支付方式

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;

    private StockGoodsAdapter mAdapter;

    private MessageDialog deleteTipDialog;
    private ChoosePop chooseStockPop;
    private MenuPop payWayPop;

    /**
     * Set only by getStockOrderSuccess; toCommit refuses to submit while it is null, and
     * commitSuccess reads its order number.
     */
    private StockOrderBean mBean;

    /**
     * Item-click positions index this list, so after each adapter add or remove it is reassigned
     * to mAdapter.getData() to keep it in step with the rows shown.
     */
    private List<StockGoodsBean> goodsList = new ArrayList<>();

    private List<ChooseBean> stockList = new ArrayList<>();
    private List<MenuBean> payWayList = new ArrayList<>();//支付方式

    /**
     * Filled from the default warehouse on load or from the warehouse picker; if neither happens,
     * stockId is still empty when the order is committed.
     */
    private String stockName = "";
    private String stockId = "";
    /**
     * goodsCount and moneyCount are running totals: each change applies a delta instead of summing
     * goodsList again, so every path that changes a quantity must update both.
     */
    private int goodsCount = 0;//商品数量

    private double moneyCount = 0;//总金额
    private double allMoney = 0;//合计金额

    private double otherFee = 0;//其他费用
    /**
     * Equals the picked position in payWayList plus one; the default 1 matches the first entry,
     * which is what gets sent if the user never opens the picker.
     */
    private int payType = 1;//支付方式

    @Override
    public OutboundOrderPresenterImpl initPresenter() {
        return new OutboundOrderPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_order;
    }

    @Override
    public void initViewAndData() {
        // getStringExtra gives null when the extra is absent; the value is passed to the presenter
        // unchanged.
        String barCode = getIntent().getStringExtra("BAR_CODE");

        // Must come before the request: getStockOrderSuccess and addGoodsAtEnd use mAdapter, which
        // init creates.
        init();//初始化界面

        showLoading(false);
        mPresenter.getStockOrder(SharedUtil.getString("store_id"), barCode, 2);
    }

    /**
     * When this instance receives another intent, its barcode adds goods to the current order
     * instead of loading a new one; the result arrives in addGoodsAtEnd.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String barCode = intent.getStringExtra("BAR_CODE");
        showLoading(true);
        mPresenter.addMoreGoods(barCode, 2);
    }

    private void init() {
        etOtherFee.setFilters(new InputFilter[]{new EditInputFilter()});
        etOtherFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; an emptied field resets the fee to 0, so the total falls
                // back to the goods sum alone.
                String content = s.toString();
                if (!content.equals("")) {
                    otherFee =  Double.valueOf(content);
                } else {
                    otherFee = 0;
                }
                refreshCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Order matters: payType is the chosen index plus one, so reordering these entries changes
        // the value sent on commit.
        payWayList.add(new MenuBean("现金", R.color.colorPrimary));
        payWayList.add(new MenuBean("微信", R.color.colorPrimary));
        payWayList.add(new MenuBean("支付宝", R.color.colorPrimary));
        payWayList.add(new MenuBean("银行卡", R.color.colorPrimary));

        mAdapter = new StockGoodsAdapter(R.layout.item_of_stock_goods, goodsList, true);
        // The list itself never scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        goodsRView.setLayoutManager(layoutManager);
        goodsRView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        goodsRView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter and indexes goodsList, which must be the
                // adapter's own data for the row to match.
                StockGoodsBean bean = goodsList.get(position);
                switch (view.getId()) {
                    case R.id.iv_add:
                        // The picked quantity (getStockNum) may not go past the stock (getNum).
                        // Loaded and scanned goods start at 1.
                        if (bean.getStockNum() >= bean.getNum()) {
                            ToastyHelper.normal("商品库存不足");
                            return;
                        }
                        bean.add();

                        // One more unit adds one unit price to the running total; for example,
                        // price 2.5 moves moneyCount from 5.0 to 7.5.
                        goodsCount += 1;
                        moneyCount += bean.getMarketPrice();
                        mAdapter.notifyDataSetChanged();
                        refreshCount();
                        break;
                    case R.id.iv_delete:
                        // Delete drops the whole row, so the dialog subtracts every picked unit
                        // (isAll true).
                        showDeleteTipDialog(position, true);
                        break;
                    case R.id.iv_reduce:
                        // At quantity 1 reducing would reach 0, so it asks to delete the row
                        // instead; refreshCount below then shows unchanged totals until the dialog
                        // is confirmed.
                        if (bean.getStockNum() == 1) {
                            showDeleteTipDialog(position, false);
                        } else {
                            bean.reduce();
                            goodsCount -= 1;
                            moneyCount -= bean.getMarketPrice();
                        }
                        refreshCount();
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    /**
     * 获取出库订单成功
     *
     * @param bean
     */
    @Override
    public void getStockOrderSuccess(StockOrderBean bean) {
        LogUtils.e(bean);
        this.mBean = bean;

        // Cleared so that a repeated load does not list warehouses twice.
        stockList.clear();

        tvOrderNum.setText(bean.getStockOrder());
        tvDate.setText(bean.getCreateDate());
        tvManager.setText(bean.getCreateBy());

        if (bean.getJxcWarehouseListModelListSelect() != null && !bean.getJxcWarehouseListModelListSelect().isEmpty()) {
            for (StockChooseBean stockChooseBean : bean.getJxcWarehouseListModelListSelect()) {
                ChooseBean chooseBean = new ChooseBean();
                chooseBean.setName(stockChooseBean.getWarehouseName());
                chooseBean.setId(stockChooseBean.getWarehouseId());
                // defaultType 0 marks a default warehouse; if several have it, each is checked but
                // the last one seen supplies stockName and stockId.
                if (stockChooseBean.getDefaultType() == 0) {
                    stockName = stockChooseBean.getWarehouseName();
                    stockId = stockChooseBean.getWarehouseId();
                    tvStock.setText(stockName);
                    chooseBean.setChecked(true);
                }

                stockList.add(chooseBean);
            }
        } else {
            // finish only schedules the close, so the method goes on to the goods block below.
            dismissDialog();
            ToastyHelper.normal("请先创建仓库");
            finish();
        }

        if (bean.getGoodsListModelList() != null && !bean.getGoodsListModelList().isEmpty()) {
            // goodsList now refers to the loaded order's list, and the adapter shows it.
            goodsList = bean.getGoodsListModelList();
            mAdapter.replaceData(goodsList);

            for (StockGoodsBean tmp : goodsList) {
                // setNum moves the stock into num and starts the pick at 1. Totals add to the
                // current counters without resetting them.
                tmp.setNum(tmp.getStockNum());
                goodsCount += tmp.getStockNum();
                moneyCount += tmp.getMarketPrice() * tmp.getStockNum();
            }

            refreshCount();
        } else {
            dismissDialog();
            ToastyHelper.normal("没有相关入库商品");
            finish();
        }

        // Also reached on success, so the loading dialog opened in initViewAndData is closed on
        // every path through this method.
        dismissDialog();
    }

    private void refreshCount() {
        // Recomputed from scratch on every call, so repeated fee edits never stack. For example,
        // moneyCount 17 plus fee 5 gives 22.0. Rounded to the cent, so sums of prices such as
        // 0.1 + 0.2 show 0.3 and not the double's 0.30000000000000004.
        allMoney = Math.round((moneyCount + otherFee) * 100) / 100.0;
        // tvCountPrice and tvFee show the same rounded total; tvFee puts a fullwidth yen sign in
        // front.
        tvNum.setText(String.valueOf(goodsCount));
        tvCountPrice.setText(String.valueOf(allMoney));
        tvFee.setText("\uffe5" + allMoney);
    }

    /**
     * 删除
     */
    private void showDeleteTipDialog(int position, boolean isAll) {
        // A new dialog is built per request and kept in the field so onDestroy can dismiss it if
        // it is still showing.
        deleteTipDialog = new MessageDialog(this, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                // The row is looked up again on confirm, using the position captured when the
                // dialog opened.
                StockGoodsBean bean = goodsList.get(position);
                if (isAll) {
                    // Whole-row delete removes all picked units; for example, 3 units at 2.5 lower
                    // goodsCount by 3 and moneyCount by 7.5.
                    goodsCount -= bean.getStockNum();
                    moneyCount -= (bean.getMarketPrice() * bean.getStockNum());
                } else {
                    // Only reached from reduce at quantity 1, where one unit is the whole row.
                    goodsCount -= 1;
                    moneyCount -= (bean.getMarketPrice());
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

    /**
     * 显示选择选择仓库弹窗
     */
    private void showChooseStockPop() {
        chooseStockPop = new ChoosePop(this, stockList, new ChoosePop.OnClickListener() {
            @Override
            public void onConfirm(ChooseBean bean) {
                // The chosen warehouse becomes the one that toCommit sends.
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

    /**
     * 显示支付方式弹窗
     */
    private void showPayWayPop() {
        payWayPop = new MenuPop(this, payWayList, new MenuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: picking the third entry (position 2) sets payType to 3 and shows that
                // entry's text.
                payType = position + 1;
                tvPayWay.setText(payWayList.get(position).getValue());
                payWayPop.dismiss();
            }

            @Override
            public void onCancel() {
                payWayPop.dismiss();
            }
        });
        payWayPop.showPopupWindow();
    }

    /**
     * The ViewBinding routes clicks on these four views here through debounced listeners; each id
     * picks one action.
     */
    @OnClick({R.id.ll_stock, R.id.ll_pay_way, R.id.tv_confirm,
            R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_stock:
                showChooseStockPop();
                break;
            case R.id.ll_pay_way:
                showPayWayPop();
                break;
            case R.id.tv_confirm:
                toCommit();
                break;
            case R.id.tv_add:
                toAdd();
                break;
        }
    }

    private void toAdd() {
        // The OPEN_TYPE extra goes to CustomCaptureActivity; the scanned text comes back through
        // onActivityResult.
        new IntentIntegrator(this)
                .addExtra("OPEN_TYPE", ScanOpenType.TYPE_MORE_OUT_STOCK)
                .setCaptureActivity(CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("对准条形码/二维码进行识别")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();
    }

    /**
     * 添加商品
     *
     * @param addGoodsList
     */
    @Override
    public void addGoodsAtEnd(List<StockGoodsBean> addGoodsList) {
        // An empty result means the barcode matched nothing, so only a toast is shown.
        if (!addGoodsList.isEmpty()) {
            for (StockGoodsBean addGoodsBean : addGoodsList) {
                boolean isExist = false;
                // Goods whose id is already listed are skipped entirely, so scanning an item twice
                // does not raise its quantity.
                for (StockGoodsBean bean : goodsList) {
                    if (addGoodsBean.getId().equals(bean.getId())) {
                        isExist = true;
                    }
                }

                if (!isExist) {
                    // New goods start at 1 with their stock as the limit, the same as goods loaded
                    // with the order.
                    addGoodsBean.setNum(addGoodsBean.getStockNum());
                    goodsCount += addGoodsBean.getStockNum();
                    moneyCount += addGoodsBean.getMarketPrice() * addGoodsBean.getStockNum();

                    mAdapter.addData(addGoodsBean);
                    goodsList = mAdapter.getData();
                }
            }
            // Totals are redrawn once, after the whole batch.
            refreshCount();
        } else {
            ToastyHelper.normal("找不到条码对应商品");
        }

        // Runs on both branches, closing the loading dialog opened before addMoreGoods.
        dismissDialog();
    }

    /**
     * 提交
     */
    private void toCommit() {
        // The remark is trimmed; an empty remark is still submitted.
        String remark = etRemark.getText().toString().trim();

        if (goodsList.isEmpty()) {
            ToastyHelper.normal("请先添加需出库的商品");
            return;
        }
        // Without the order (its load failed) there is no order number to submit under.
        if (mBean == null) {
            ToastyHelper.normal("出库单加载失败");
            return;
        }
        showLoading(true);
        // Gson writes every serialized field of each goods bean, so the quantities changed on this
        // screen travel in this JSON.
        String json = new Gson().toJson(goodsList);
        LogUtils.e(json);
        // The fee is sent as String.valueOf of the double, so a typed 5 becomes "5.0"; createBy
        // and the order number come from the loaded order.
        mPresenter.commitInOutStock(mBean.getCreateBy(), String.valueOf(otherFee), stockId,
                payType, remark, json, mBean.getStockOrder());
    }

    /**
     * 出库成功回调
     *
     * @param bean
     */
    @Override
    public void commitSuccess(StockFlowBean bean) {
        dismissDialog();
        // The response's business id and this order's number go to the success screen, and then
        // this screen closes.
        OutboundSuccessActivity.openActivity(this, bean.getBusinessId(), mBean.getStockOrder());
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // Every presenter failure lands here: the loading dialog closes and the message is shown,
        // while the screen stays open so the user can try again.
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not from the scanner; those go to
        // super.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // Null contents means the scan was cancelled, so nothing changes.
            if (scanResult.getContents() == null) {
                LogUtils.e("取消扫码");
            } else {
                String barCode = scanResult.getContents();

                showLoading(true);
                mPresenter.addMoreGoods(barCode, 2);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Popups and the dialog are dismissed if still showing, so no window outlives the
        // activity, and their references are dropped.
        if (chooseStockPop != null) {
            if (chooseStockPop.isShowing()) {
                chooseStockPop.dismiss();
            }
            chooseStockPop = null;
        }
        if (payWayPop != null) {
            if (payWayPop.isShowing()) {
                payWayPop.dismiss();
            }
            payWayPop = null;
        }
        if (deleteTipDialog != null) {
            if (deleteTipDialog.isShowing()) {
                deleteTipDialog.dismiss();
            }
            deleteTipDialog = null;
        }
    }
}
