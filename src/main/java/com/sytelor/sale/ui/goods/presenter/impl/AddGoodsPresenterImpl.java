/*
 * Runs each request of the add-or-edit goods screen against a model and forwards the outcome to
 * the attached view. Barcode generation, adding, detail loading and editing go through the goods
 * model, while image upload goes through the user model. Every call adds its returned handle to
 * the inherited disposable and reports any failure through the view's loadError with the server
 * message. Add and edit end in the same saveSuccess callback.
 */
package com.sytelor.sale.ui.goods.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.GoodsModelImpl;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.goods.bean.GoodsDetailBean;
import com.sytelor.sale.ui.goods.presenter.IAddGoodsPresenter;
import com.sytelor.sale.ui.goods.view.IAddGoodsView;

import java.io.File;

import org.json.JSONObject;

public class AddGoodsPresenterImpl extends BasePresenter<IAddGoodsView> implements IAddGoodsPresenter {

    /**
     * Model for barcode, create, detail and update requests; one is created per presenter
     * instance.
     */
    private GoodsModelImpl mModel = new GoodsModelImpl();
    /**
     * Used only by uploadImage, which lives on the user model rather than the goods model.
     */
    private UserModelImpl userModel = new UserModelImpl();

    @Override
    public void autoBarCode() {
        disposable.add(mModel.autoBarCode(new DataCallback<String>() {
            @Override
            public void onSuccess(String barCode, String msg) {
                mView.getAutoBarCodeSuccess(barCode);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void uploadImage(File file) {
        disposable.add(userModel.uploadImage(file, new DataCallback<String>() {
            @Override
            public void onSuccess(String url, String msg) {
                // Only the url reaches the view; this presenter keeps no copy of it, so it has to
                // be put into the bean later passed to addGoods or editGoods.
                mView.uploadSuccess(url);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void addGoods(GoodsDetailBean detailBean) {
        disposable.add(mModel.addGoods(detailBean, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean, String msg) {
                // The JSON response is ignored; success carries no new id or data to the view.
                mView.saveSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void getGoodsDetail(String id) {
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

    @Override
    public void editGoods(GoodsDetailBean detailBean) {
        disposable.add(mModel.editGoods(detailBean, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean, String msg) {
                mView.saveSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
