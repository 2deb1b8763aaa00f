/*
 * Asks UserModelImpl to log in against a chosen main account and tells the view whether it worked.
 * The String array result is not used.
 */
package com.sytelor.sale.ui.user.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.ui.user.presenter.IChooseStorePresenter;
import com.sytelor.sale.ui.user.view.IChooseStoreView;

public class ChooseStorePresenterImpl extends BasePresenter<IChooseStoreView>implements IChooseStorePresenter {

    private UserModelImpl mModel;

    public ChooseStorePresenterImpl() {
        mModel = new UserModelImpl();
    }

    @Override
    public void chooseStore(String mainAccountId) {
        disposable.add(mModel.loginChooseStore(mainAccountId, new DataCallback<String[]>() {

            @Override
            public void onSuccess(String[] result, String msg) {
                mView.chooseSuccess();
            }

            @Override
            public void onError(int what, String msg) {
                // Errors pass the model's message through with the flag set to true, as the other
                // presenters here do.
                mView.loadError(msg, true);
            }
        }));
    }
}
