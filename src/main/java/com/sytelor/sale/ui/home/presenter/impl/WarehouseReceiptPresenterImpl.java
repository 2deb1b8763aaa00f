package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.home.presenter.IWarehouseReceiptPresenter;
import com.sytelor.sale.ui.home.view.IWarehouseReceiptView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import java.util.List;

/**
 * Presenter for the warehouse receipt screen. Loading the order and adding goods work call for
 * call like OutboundOrderPresenterImpl.
 */
public class WarehouseReceiptPresenterImpl extends BasePresenter<IWarehouseReceiptView>
        implements IWarehouseReceiptPresenter {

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
    public void commit(String orderNo, String auditType, String auditorId, String auditorName, int auditStatus) {
        // Stock type is fixed at 1 here and the customer id slot is null. The caller's auditStatus
        // fills the last slot before the callback.
        disposable.add(mModel.commitInOutStock(orderNo, null, auditType, 1, null, auditorId, auditorName, auditStatus, new DataCallback<StockFlowBean>() {
            @Override
            public void onSuccess(StockFlowBean bean, String msg) {
                // The returned record is dropped. The view is only told that the commit went
                // through.
                mView.commitSuccess();
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
