/*
 * Loads warehouses a page at a time and deletes them, driving IWarehousesView. loadData uses the
 * page number and the number of rows returned to decide whether the view replaces its list,
 * appends to it, shows the empty state or reports an error. deleteWarehouse passes the list
 * position through untouched, so on success the view is told which row was removed.
 */
package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.home.bean.WarehouseListBean;
import com.sytelor.sale.ui.home.presenter.IWarehousesPresenter;
import com.sytelor.sale.ui.home.view.IWarehousesView;

import java.util.ArrayList;

import org.json.JSONObject;

public class WarehousesPresenterImpl extends BasePresenter<IWarehousesView> implements IWarehousesPresenter {

    private HomeModelImpl mModel = new HomeModelImpl();

    @Override
    public void loadData(int pageNo, String storeId) {
        // Each request asks for AppConstants.PAGE_SIZE rows, which the end-of-list test below
        // relies on.
        disposable.add(mModel.getWarehouseList(storeId, pageNo, AppConstants.PAGE_SIZE, new DataCallback<WarehouseListBean>() {
            @Override
            public void onSuccess(WarehouseListBean bean, String msg) {
                if (bean != null) {
                    // Page 1 replaces the whole list, or shows the empty state when the data is
                    // null or empty, and it never sends an end flag. Later pages append.
                    if (pageNo == 1) {
                        if (bean.getDatas() == null || bean.getDatas().isEmpty()) {
                            mView.showEmpty();
                        } else {
                            mView.replaceList(bean.getDatas());
                        }
                    } else {
                        if (bean.getDatas() != null) {
                            // A short page marks the end. With a page size of 20, a page of 12
                            // rows gives endFlag true and a page of 20 gives false, so a full
                            // final page leaves endFlag false until a later page comes back short
                            // or null.
                            mView.addListAtEnd(bean.getDatas(), bean.getDatas().size() < AppConstants.PAGE_SIZE);
                        } else {
                            // A null list on a later page appends nothing and marks the end of
                            // paging.
                            mView.addListAtEnd(new ArrayList<>(), true);
                        }

                    }
                } else {
                    // A null bean is reported with a fixed message.
                    mView.loadError("请求数据失败", true);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                mView.loadError(errorMsg, true);
            }
        }));
    }

    @Override
    public void deleteWarehouse(String warehouseId, int position) {
        disposable.add(mModel.deleteWarehouse(warehouseId, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean, String msg) {
                mView.deleteSuccess(position);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Delete failures go to deleteFailure rather than loadError and carry only the
                // message, not the position.
                mView.deleteFailure(errorMsg);
            }
        }));
    }
}
