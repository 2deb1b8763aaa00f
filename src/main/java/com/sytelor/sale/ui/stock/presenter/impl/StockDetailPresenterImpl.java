/*
 * Fetches the goods detail for one stock item and hands the result to the attached view: success
 * passes the bean to getDataSuccess, and failure passes the message to loadError with the flag
 * set.
 */
package com.sytelor.sale.ui.stock.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.StockModelImpl;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.stock.presenter.IStockDetailPresenter;
import com.sytelor.sale.ui.stock.view.IStockDetailView;

public class StockDetailPresenterImpl extends BasePresenter<IStockDetailView>
        implements IStockDetailPresenter {
    private StockModelImpl mModel = new StockModelImpl();

    @Override
    public void getStoreGoodsDetail(String goodsId) {
        // The model call's handle goes into the inherited disposable collection, and both
        // callbacks report straight to mView.
        disposable.add(mModel.getStockGoodsDetail(goodsId, new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean data,String msg) {
                mView.getDataSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
