package com.sytelor.sale.ui.goods.presenter;

/**
 * Looks up the goods whose barcode is shown, by the goods id.
 */
public interface IBarCodePresenter {

    void getGoodsDetail(String id);
}
