package com.sytelor.sale.ui.home.presenter;

/**
 * Searches stock goods, adds goods by id, and submits the warehouse receipt.
 */
public interface IWarehouseReceiptPresenter {


    void getStockOrder(String storeId, String barCode, int page);

    void addMoreGoods(String goodsId, int num);

    void commit(String remark, String stockMemId
            , String stockMemName, String inOutRelation, int warehouseId);

}
