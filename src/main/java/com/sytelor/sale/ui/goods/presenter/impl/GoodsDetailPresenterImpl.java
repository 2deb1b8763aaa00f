/*
 * Serves a goods detail screen: loads one item by id and deletes it, each through the goods model,
 * passing results or the server's error message to the attached view.
 */
package com.sytelor.sale.ui.goods.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.GoodsModelImpl;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.presenter.IGoodsDetailPresenter;
import com.sytelor.sale.ui.goods.view.IGoodsDetailView;

import org.json.JSONObject;

public class GoodsDetailPresenterImpl extends BasePresenter<IGoodsDetailView> implements IGoodsDetailPresenter {

    private GoodsModelImpl mModel = new GoodsModelImpl();

    @Override
    public void getGoodsDetail(String id) {
        disposable.add(mModel.getGoodsDetail(id, new DataCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean, String msg) {
                mView.getDetailSuccess(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Both requests share this error path, so the view cannot tell a failed load from
                // a failed delete by the callback alone.
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void deleteGoods(String id) {
        disposable.add(mModel.deleteGoods(id, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean, String msg) {
                // Delete success carries no data; the view is told only that it happened, and the
                // returned JSON is dropped.
                mView.deleteSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
