/*
 * Presenter for the outbound order detail screen. getData fetches one in/out stock record by id
 * through the stock model and hands it to the view, or reports the failure message through
 * loadError. The request's subscription is added to the inherited disposable container.
 */
package com.sytelor.sale.ui.finance.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.StockModelImpl;
import com.sytelor.sale.ui.finance.presenter.IOutboundOrderDetailPresenter;
import com.sytelor.sale.ui.finance.view.IOutboundOrderDetailView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

public class OutboundOrderDetailPresenterImpl extends BasePresenter<IOutboundOrderDetailView> implements IOutboundOrderDetailPresenter {

    private StockModelImpl mModel = new StockModelImpl();

    @Override
    public void getData(String id) {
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
