/*
 * Requests the finance screen's category and warehouse filter lists and a page of stock flow data.
 */
package com.sytelor.sale.ui.finance.presenter;

public interface IFinancePresenter {
    void getSortList();

    void getStockList(String storeId);

    void getData(String storeId, String categoryId, String warehouseId, String goodsName, int page);
}
