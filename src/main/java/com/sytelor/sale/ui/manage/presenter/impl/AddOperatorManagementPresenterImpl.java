/*
 * Connects the role editor view to HomeModelImpl: each method starts one model request, passes its
 * result to the view through a DataCallback, and adds the request's return value to the inherited
 * disposable collection. Loading permissions reports the list, both saves report only success, and
 * every failure goes to loadError with the message and true.
 */
package com.sytelor.sale.ui.manage.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.manage.bean.PermissionBean;
import com.sytelor.sale.ui.manage.presenter.IAddOperatorManagementPresenter;
import com.sytelor.sale.ui.manage.view.IAddOperatorManagementView;

import java.util.List;

import org.json.JSONObject;

public class AddOperatorManagementPresenterImpl extends BasePresenter<IAddOperatorManagementView> implements IAddOperatorManagementPresenter {

    /**
     * Each presenter creates its own model, and all three requests go through it.
     */
    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getPermissionList() {
        // The loaded list goes straight to getPermissionListSuccess; the success message is not
        // used.
        disposable.add(mModel.getPermissionList(new DataCallback<List<PermissionBean>>() {
            @Override
            public void onSuccess(List<PermissionBean> data, String msg) {
                mView.getPermissionListSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg,true);
            }
        }));
    }

    @Override
    public void addOperatorManager(String name, String remark, String codes) {
        // codes is forwarded as given, and the response JSON and success message are ignored.
        disposable.add(mModel.addOperatorManager(name, remark, codes, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, String msg) {
                mView.saveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg,true);
            }
        }));
    }

    @Override
    public void editOperatorManager(String id, String name, String remark, String codes) {
        // Same flow as addOperatorManager, with the role id naming the record to update.
        disposable.add(mModel.editOperatorManager(id, name, remark, codes, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, String msg) {
                mView.saveSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                mView.loadError(msg,true);
            }
        }));
    }
}
