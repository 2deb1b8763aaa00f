/*
 * Passes login credentials and the app version to UserModelImpl and hands the parsed results to
 * the view. A successful login delivers a UserBean to loginSuccess, and a successful version check
 * delivers a VersionBean to refreshVersionSuccess. Failures of either call go to loadError.
 */
package com.sytelor.sale.ui.user.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.user.beans.UserBean;
import com.sytelor.sale.ui.user.presenter.ILoginPresenter;
import com.sytelor.sale.ui.user.view.ILoginView;

public class LoginPresenterImpl extends BasePresenter<ILoginView>implements ILoginPresenter {

    private UserModelImpl mModel;

    public LoginPresenterImpl() {
        mModel = new UserModelImpl();
    }

    @Override
    public void login(String phone, String password) {
        // The UserBean from the model goes to the view unchanged; this presenter stores no session
        // data itself.
        disposable.add(mModel.login(phone, password, new DataCallback<UserBean>() {

            @Override
            public void onSuccess(UserBean result, String msg) {
                mView.loginSuccess(result);
            }

            @Override
            public void onError(int what, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }

    @Override
    public void refreshVersion(String version) {
        // A failed version check reports through the same loadError as a failed login, so the view
        // cannot tell the two apart by callback alone.
        disposable.add(mModel.refreshVersion(version, new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean result, String msg) {
                mView.refreshVersionSuccess(result);
            }

            @Override
            public void onError(int what, String msg) {
                mView.loadError(msg, true);
            }
        }));
    }
}
