/*
 * Requests home-screen data from UserModelImpl and hands the resulting HomeBean to IHomeView, or
 * passes the error message to loadError.
 */
package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.home.bean.HomeBean;
import com.sytelor.sale.ui.home.presenter.IHomePresenter;
import com.sytelor.sale.ui.home.view.IHomeView;

public class HomePresenterImpl extends BasePresenter<IHomeView> implements IHomePresenter {

    private UserModelImpl mModel = new UserModelImpl();

    @Override
    public void refreshData() {
        // The request handle joins the inherited disposable collection. Unlike the detail
        // presenter, this one makes no null check, so whatever bean arrives is forwarded.
        disposable.add(mModel.getHomeData(new DataCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean bean, String msg) {
                mView.getHomeDataSuccess(bean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }
}
