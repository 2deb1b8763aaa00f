/*
 * Fetches one stock-in/out record by business id from StockModelImpl and shows it in
 * IOutboundDetailView. A success response with a null bean is treated as a failure, so
 * getDataSuccess only ever receives a non-null StockFlowBean.
 */
package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.StockModelImpl;
import com.sytelor.sale.ui.home.presenter.IOutboundDetailPresenter;
import com.sytelor.sale.ui.home.view.IOutboundDetailView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

public class OutboundDetailPresenterImpl extends BasePresenter<IOutboundDetailView> implements IOutboundDetailPresenter {

    private StockModelImpl mModel = new StockModelImpl();

    @Override
    public void getData(String businessId) {
        disposable.add(mModel.getInOutStockDetail(businessId, new DataCallback<StockFlowBean>() {
            @Override
            public void onSuccess(StockFlowBean bean, String msg) {
                // A null body on the success path goes to loadError with a fixed message and the
                // same true flag that onError uses.
                if (bean != null) {
                    mView.getDataSuccess(bean);
                }
                else {
                    mView.loadError("网络请求失败", true);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
