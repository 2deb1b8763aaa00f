/*
 * Loads the options of one attribute type and adds new ones through the goods model, reporting to
 * the attached view; failures of either go to loadError.
 */
package com.sytelor.sale.ui.goods.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.GoodsModelImpl;
import com.sytelor.sale.ui.goods.presenter.IOptionRcyPresenter;
import com.sytelor.sale.ui.goods.view.IOptionRcyView;

import java.util.List;

import org.json.JSONObject;

public class OptionRcyPresenterImpl extends BasePresenter<IOptionRcyView> implements IOptionRcyPresenter {

    private GoodsModelImpl mModel = new GoodsModelImpl();

    @Override
    public void getData(int type) {
        disposable.add(mModel.getAttributeList(type, new DataCallback<List<RcyBean>>() {
            @Override
            public void onSuccess(List<RcyBean> list, String msg) {
                // Marks the first option checked so one option starts selected; an empty list is
                // passed on unchanged, while a null list would throw here.
                if (!list.isEmpty()) {
                    list.get(0).setChecked(true);
                }
                mView.getDataSuccess(list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void addData(String name, int type) {
        disposable.add(mModel.addAttribute(name, type, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean, String msg) {
                // Success passes nothing back; the new option appears in no callback, so the list
                // is not refreshed here.
                mView.addSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
