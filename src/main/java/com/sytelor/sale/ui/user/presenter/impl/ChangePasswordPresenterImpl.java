/*
 * Forwards a password change to UserModelImpl and reports the outcome to the view. Success calls
 * changeSuccess, and any failure passes the message to loadError.
 */
package com.sytelor.sale.ui.user.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.user.presenter.IChangePasswordPresenter;
import com.sytelor.sale.ui.user.view.IChangePasswordView;

import org.json.JSONObject;

public class ChangePasswordPresenterImpl extends BasePresenter<IChangePasswordView>implements IChangePasswordPresenter {

    private UserModelImpl mModel;

    public ChangePasswordPresenterImpl() {
        mModel = new UserModelImpl();
    }

    @Override
    public void changePassword(String id, String oldPassword, String newPassword) {
        // The handle returned by the model call goes into the inherited disposable collection. The
        // JSONObject result is ignored, because only success or failure matters here.
        disposable.add(mModel.changePassword(id, oldPassword, newPassword, new DataCallback<JSONObject>() {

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
