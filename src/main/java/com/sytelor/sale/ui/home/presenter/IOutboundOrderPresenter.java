package com.sytelor.sale.ui.home.presenter;

/**
 * Opens an outbound order for a barcode, adds goods by barcode, and submits the order.
 */
public interface IOutboundOrderPresenter {


    void getStockOrder(String storeId, String barCode, int direction);

    void addMoreGoods(String barCode, int direction);


    void commitInOutStock(String createBy, String freightPrice
            , String warehouseId, int payType, String remark
            , String goodsJson, String stockOrder);

}
