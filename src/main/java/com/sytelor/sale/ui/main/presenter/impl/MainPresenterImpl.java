/*
 * Main-screen presenter that asks the user model for the account's permissions and for version
 * info. Each call passes a callback that forwards success to its own view method, or the message
 * to loadError. The subscription each model call returns is added to the inherited disposable
 * collection, tying the request to the presenter.
 */
package com.sytelor.sale.ui.main.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.main.presenter.IMainPresenter;
import com.sytelor.sale.ui.main.view.IMainView;

public class MainPresenterImpl extends BasePresenter<IMainView> implements IMainPresenter {

    /**
     * 模型
     */
    private UserModelImpl mModel = new UserModelImpl();

    /**
     * 获取权限
     */
    @Override
    public void getPermissions() {
        // On success the permission array goes straight to the view unchanged.
        disposable.add(mModel.getAccountPermissions(new DataCallback<String[]>() {
            @Override
            public void onSuccess(String[] permissions, String message) {
                mView.getPermissionsSuccess(permissions);
            }

            @Override
            public void onError(int code, String message) {
                // Permission failures call loadError with false and version failures with true, so
                // the view can tell the two apart; the error code is not forwarded.
                mView.loadError(message, false);
            }
        }));
    }

    @Override
    public void refreshVersion(String version) {
        disposable.add(mModel.refreshVersion(version, new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean, String message) {
                // The version bean from the model is handed to the view as is.
                mView.refreshVersionSuccess(bean);
            }

            @Override
            public void onError(int code, String message) {
                mView.loadError(message, true);
            }
        }));
    }
}
