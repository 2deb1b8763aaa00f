/*
 * Handles sign-up in two calls through UserModelImpl. sendCode asks for a verification code for a
 * phone, and register submits a RegisterBean. Code success calls sendCodeSuccess, and registration
 * success hands the returned UserBean to registerSuccess. Any failure reaches loadError.
 */
package com.sytelor.sale.ui.user.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.user.beans.RegisterBean;
import com.sytelor.sale.ui.user.beans.UserBean;
import com.sytelor.sale.ui.user.presenter.IRegisterPresenter;
import com.sytelor.sale.ui.user.view.IRegisterView;

import org.json.JSONObject;

public class RegisterPresenterImpl extends BasePresenter<IRegisterView>implements IRegisterPresenter {

    private UserModelImpl mModel;

    public RegisterPresenterImpl() {
        mModel = new UserModelImpl();
    }

    @Override
    public void sendCode(String phone) {
        // This is the same model sendCode call the password-reset presenter makes; only the view
        // callback differs.
        disposable.add(mModel.sendCode(phone, new DataCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result, String msg) {
                mView.sendCodeSuccess();
            }

            @Override
            public void onError(int what, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void register(RegisterBean bean) {
        // The RegisterBean is forwarded as given, and no field is checked here.
        disposable.add(mModel.register(bean, new DataCallback<UserBean>() {

            @Override
            public void onSuccess(UserBean result, String msg) {
                mView.registerSuccess(result);
            }

            @Override
            public void onError(int what, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
