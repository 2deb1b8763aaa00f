/*
 * Drives a two-step password reset through UserModelImpl. sendCode requests a verification code
 * for a phone, and forgetPassword submits the phone, the code and the new password. Each success
 * maps to its own view callback, while both failures go to loadError with the message.
 */
package com.sytelor.sale.ui.user.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.user.presenter.IForgetPasswordPresenter;
import com.sytelor.sale.ui.user.view.IForgetPasswordView;

import org.json.JSONObject;

public class ForgetPasswordPresenterImpl extends BasePresenter<IForgetPasswordView>implements IForgetPasswordPresenter {

    private UserModelImpl mModel;

    public ForgetPasswordPresenterImpl() {
        mModel = new UserModelImpl();
    }

    @Override
    public void sendCode(String phone) {
        // Only the fact of success matters here; the JSONObject payload is discarded before
        // sendCodeSuccess is called.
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
    public void forgetPassword(String phone, String code, String newPassword) {
        // The code from the earlier sendCode step is passed straight through; this class keeps no
        // state linking the two calls.
        disposable.add(mModel.forgetPassword(phone, code, newPassword, new DataCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result, String msg) {
                mView.changeSuccess();
            }

            @Override
            public void onError(int what, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
