/*
 * Presenter for the warehouse receipt detail screen. getInOutStockDetail fetches one stock flow
 * record by id through the same model call the outbound detail uses, passes it to the view
 * unchanged, and sends any error message to loadError. Its subscription joins the inherited
 * disposable container.
 */
package com.sytelor.sale.ui.finance.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.StockModelImpl;
import com.sytelor.sale.ui.finance.presenter.IWarehouseReceiptDetailPresenter;
import com.sytelor.sale.ui.finance.view.IWarehouseReceiptDetailView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

public class WarehouseReceiptDetailPresenterImpl extends BasePresenter<IWarehouseReceiptDetailView> implements IWarehouseReceiptDetailPresenter {

    private StockModelImpl mModel = new StockModelImpl();

    @Override
    public void getInOutStockDetail(String id) {
        disposable.add(mModel.getInOutStockDetail(id, new DataCallback<StockFlowBean>() {
            @Override
            public void onSuccess(StockFlowBean bean, String msg) {
                mView.getDataSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

}
