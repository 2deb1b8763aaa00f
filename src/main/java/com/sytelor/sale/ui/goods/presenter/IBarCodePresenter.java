package com.sytelor.sale.ui.goods.presenter;

/**
 * Looks up goods by a code rather than an internal id.
 */
public interface IBarCodePresenter {

    void getGoodsDetail(String code);
}
