/*
 * Loads the role list and deletes single roles through HomeModelImpl, reporting each result to the
 * view. Listing failures go to loadError, while deletion has its own success and failure
 * callbacks. Each request's return value is added to the inherited disposable collection.
 */
package com.sytelor.sale.ui.manage.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;
import com.sytelor.sale.ui.manage.presenter.IOperatorManagementPresenter;
import com.sytelor.sale.ui.manage.view.IOperatorManagementView;

import java.util.List;

import org.json.JSONObject;

public class OperatorManagementPresenterImpl extends BasePresenter<IOperatorManagementView> implements IOperatorManagementPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getOperatorManagerList() {
        // The fetched list is passed to getDataSuccess without filtering.
        disposable.add(mModel.getOperatorManagerList(new DataCallback<List<OperatorManagementBean>>() {
            @Override
            public void onSuccess(List<OperatorManagementBean> data, String msg) {
                mView.getDataSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg,true);
            }
        }));
    }

    @Override
    public void deleteOperatorManager(String id,int position) {
        // Only the id goes to the model; position is captured by the callback and handed back
        // through deleteOperatorManagerSuccess, and on failure the error code is dropped so only
        // the message reaches the view.
        disposable.add(mModel.deleteOperatorManager(id,  new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, String msg) {
                mView.deleteOperatorManagerSuccess(position);
            }

            @Override
            public void onError(int code, String msg) {

                mView.deleteOperatorManagerFailure(msg);

            }
        }));
    }
}
