/*
 * Loads one warehouse's details and saves a warehouse through HomeModelImpl, reporting back to the
 * attached IAddWarehouseView. Each model call returns a handle that is added to the inherited
 * disposable collection. Its callback then forwards the success data, or the error message, to the
 * view. Both failure paths pass true as loadError's second argument.
 */
package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.home.bean.WarehouseDetailBean;
import com.sytelor.sale.ui.home.presenter.IAddWarehousePresenter;
import com.sytelor.sale.ui.home.view.IAddWarehouseView;

import org.json.JSONObject;

public class AddWarehousePresenterImpl extends BasePresenter<IAddWarehouseView> implements IAddWarehousePresenter {

    /**
     * A single model instance is created with the presenter and shared by both requests.
     */
    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void getData(String warehouseId) {
        disposable.add(mModel.getWarehouseDetail(warehouseId, new DataCallback<WarehouseDetailBean>() {
            @Override
            public void onSuccess(WarehouseDetailBean bean, String msg) {
                mView.getDataSuccess(bean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void saveWarehouse(String storeId, String warehouseId, String name, String number, String address,
                              String managerName, String telephone, String remark, int defaultType) {
        // All nine arguments are passed through unchanged and in the same order. The JSON response
        // body is ignored, and the view only gets saveSuccess.
        disposable.add(mModel.addWarehouse(storeId, warehouseId, name, number, address, managerName, telephone, remark, defaultType,
                new DataCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject bean, String msg) {
                        mView.saveSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mView.loadError(errorMsg, true);
                    }
                }));
    }
}
