package com.sytelor.sale.ui.home.presenter;

/**
 * Opens a warehouse receipt for a barcode, adds goods by barcode, and submits the receipt.
 */
public interface IWarehouseReceiptPresenter {


    void getStockOrder(String storeId, String barCode, int direction);

    void addMoreGoods(String barCode, int direction);

    void commit(String createBy, String warehouseId
            , String goodsJson, String stockOrder, int direction);

}
