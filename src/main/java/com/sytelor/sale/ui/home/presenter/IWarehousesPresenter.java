package com.sytelor.sale.ui.home.presenter;

/**
 * Loads pages of warehouses filtered by text and deletes one by id.
 */
public interface IWarehousesPresenter {
    void loadData(int pageNo, String find);

    /**
     * The position lets the view remove the deleted row from its list.
     */
    void deleteWarehouse(String warehouseId, int positon);
}
