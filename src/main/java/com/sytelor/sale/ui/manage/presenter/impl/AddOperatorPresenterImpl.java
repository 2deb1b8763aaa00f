/*
 * Sends one add-operator request through HomeModelImpl and reports the outcome to the view:
 * addSuccess on success, loadError with the message and true on failure. The request's return
 * value joins the inherited disposable collection.
 */
package com.sytelor.sale.ui.manage.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.manage.presenter.IAddOperatorPresenter;
import com.sytelor.sale.ui.manage.view.IAddOperatorView;

import org.json.JSONObject;

public class AddOperatorPresenterImpl extends BasePresenter<IAddOperatorView> implements IAddOperatorPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void addOperator(String id, String phone, String name, String password) {
        // All four strings reach the model as given, and AddOperatorActivity passes an empty name;
        // the response JSON is not read.
        disposable.add(mModel.addOperator(id, phone, name, password, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, String msg) {
                mView.addSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg,true);
            }
        }));
    }
}
