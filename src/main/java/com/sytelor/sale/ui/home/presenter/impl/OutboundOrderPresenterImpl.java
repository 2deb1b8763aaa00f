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

/**
 * Presenter for an outbound order. It loads the order, appends more goods, then commits.
 */
public class OutboundOrderPresenterImpl extends BasePresenter<IOutboundOrderView> implements IOutboundOrderPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getStockOrder(String orderNo, String customerId, int stockType) {
        disposable.add(mModel.getStockOrder(orderNo, customerId, stockType, new DataCallback<StockOrderBean>() {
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
    public void addMoreGoods(String orderNo, int stockType) {
        // Goods returned here are appended after those already shown rather than replacing them.
        disposable.add(mModel.barCodeStockAddGoods(orderNo, stockType, new DataCallback<List<StockGoodsBean>>() {
            @Override
            public void onSuccess(List<StockGoodsBean> bean, String msg) {
                mView.addGoodsAtEnd(bean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void commitInOutStock(String orderNo, String customerId, String warehouseId, int stockType, String auditType,
                                 String auditorId, String auditDate) {
        // The fixed value 2 fills the last slot before the callback. The receipt screen passes its
        // caller's auditStatus in that slot instead.
        disposable.add(mModel.commitInOutStock(orderNo, customerId, warehouseId, stockType, auditType, auditorId
                , auditDate, 2, new DataCallback<StockFlowBean>() {
                    @Override
                    public void onSuccess(StockFlowBean bean, String msg) {
                        // The view receives the record returned by the commit.
                        mView.commitSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mView.loadError(errorMsg, true);
                    }
                }));
    }
}
