/*
 * Loads one goods detail through the goods model and hands it, or the failure message, to the
 * attached view.
 */
package com.sytelor.sale.ui.goods.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.GoodsModelImpl;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.presenter.IBarCodePresenter;
import com.sytelor.sale.ui.goods.view.IBarCodeView;

/**
 * Fetches the goods detail for the barcode screen, by the goods id.
 */
public class BarCodePresenterImpl extends BasePresenter<IBarCodeView> implements IBarCodePresenter {

    private GoodsModelImpl mModel = new GoodsModelImpl();

    @Override
    public void getGoodsDetail(String id) {
        // The request handle is kept in the inherited disposable, and the callback forwards the
        // bean unchanged with no null check.
        disposable.add(mModel.getGoodsDetail(id, new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean, String msg) {
                mView.getDetailSuccess(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
