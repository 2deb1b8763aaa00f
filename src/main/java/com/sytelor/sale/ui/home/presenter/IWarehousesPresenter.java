package com.sytelor.sale.ui.home.presenter;

/**
 * Loads pages of a store's warehouses and deletes one by id.
 */
public interface IWarehousesPresenter {
    void loadData(int pageNo, String storeId);

    /**
     * The position lets the view remove the deleted row from its list.
     */
    void deleteWarehouse(String warehouseId, int position);
}
