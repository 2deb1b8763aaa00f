/*
 * Sends a logout request through UserModelImpl and reports back to the view: logoutSuccess on
 * success, loadError with the message on failure.
 */
package com.sytelor.sale.ui.user.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.user.presenter.ISettingPresenter;
import com.sytelor.sale.ui.user.view.ISettingView;

import org.json.JSONObject;

public class SettingPresenterImpl extends BasePresenter<ISettingView>implements ISettingPresenter {

    private UserModelImpl mModel;

    public SettingPresenterImpl() {
        mModel = new UserModelImpl();
    }

    @Override
    public void logout() {
        disposable.add(mModel.logout(new DataCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result, String msg) {
                // The JSONObject result is ignored, and this presenter clears no local data
                // itself.
                mView.logoutSuccess();
            }

            @Override
            public void onError(int what, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
