/*
 * Loads the details of one in/out stock record by id.
 */
package com.sytelor.sale.ui.finance.presenter;

public interface IWarehouseReceiptDetailPresenter {
    void getInOutStockDetail(String id);
}
