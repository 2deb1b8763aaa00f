/*
 * Drives the stock-out order screen. getStockOrder loads an order by store and bar code,
 * addMoreGoods fetches more goods for a scanned bar code, and commitInOutStock submits the
 * finished order. All three go through one HomeModelImpl and report to IOutboundOrderView, and
 * every failure goes to loadError. The presenter keeps no order state of its own, so the caller
 * must pass the goods already serialised as goodsJson, together with the stockOrder value.
 */
package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.presenter.IOutboundOrderPresenter;
import com.sytelor.sale.ui.home.view.IOutboundOrderView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import java.util.List;

public class OutboundOrderPresenterImpl extends BasePresenter<IOutboundOrderView> implements IOutboundOrderPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getStockOrder(String storeId, String barCode, int direction) {
        // direction is passed through as given, and the returned order bean reaches the view
        // without a null check.
        disposable.add(mModel.getStockOrder(storeId, barCode, direction, new DataCallback<StockOrderBean>() {
            @Override
            public void onSuccess(StockOrderBean bean, String msg) {
                mView.getStockOrderSuccess(bean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void addMoreGoods(String barCode, int direction) {
        // The returned list goes to addGoodsAtEnd, so the view appends these goods instead of
        // replacing its current ones. An empty list is forwarded as is.
        disposable.add(mModel.barCodeStockAddGoods(barCode, direction, new DataCallback<List<StockGoodsBean>>() {
            @Override
            public void onSuccess(List<StockGoodsBean> goodsList, String msg) {
                mView.addGoodsAtEnd(goodsList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void commitInOutStock(String createBy, String freightPrice, String warehouseId, int payType, String remark,
                                 String goodsJson, String stockOrder) {
        // The direction is fixed at 2 (stock-out). The receipt presenter passes its caller's
        // direction in that slot instead.
        disposable.add(mModel.commitInOutStock(createBy, freightPrice, warehouseId, payType, remark, goodsJson
                , stockOrder, 2, new DataCallback<StockFlowBean>() {
                    @Override
                    public void onSuccess(StockFlowBean bean, String msg) {
                        // The created flow record is handed to the view, unlike on the receipt
                        // screen, whose commitSuccess takes no argument.
                        mView.commitSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mView.loadError(errorMsg, true);
                    }
                }));
    }
}
