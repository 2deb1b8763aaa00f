package com.sytelor.sale.ui.home.presenter;

/**
 * Searches stock goods, adds goods by id, and submits the outbound order.
 */
public interface IOutboundOrderPresenter {


    void getStockOrder(String storeId, String barCode, int page);

    void addMoreGoods(String goodsId, int num);


    void commitInOutStock(String storeId, String remark
            , String userId, int checkerId, String inOutRelation
            , String wayBill, String photos);

}
