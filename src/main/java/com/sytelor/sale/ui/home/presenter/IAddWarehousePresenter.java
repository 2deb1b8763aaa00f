/*
 * Loads one warehouse by id and saves a store's warehouse details.
 */
package com.sytelor.sale.ui.home.presenter;

public interface IAddWarehousePresenter {
    void getData(String id);

    void saveWarehouse(String storeId, String warehouseId, String name, String number, String address, String managerName, String telephone, String remark, int defaultType);
}
