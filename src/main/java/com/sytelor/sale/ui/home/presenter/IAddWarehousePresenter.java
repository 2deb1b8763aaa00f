package com.sytelor.sale.ui.home.presenter;

/**
 * Loads a warehouse by id and saves its edited fields.
 */
public interface IAddWarehousePresenter {
    void getData(String id);

    void saveWarehouse(String id, String number, String name, String address, String user, String mobile, String photo, String remark, int warehouseType);
}
