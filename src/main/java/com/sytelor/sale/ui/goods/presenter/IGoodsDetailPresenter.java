/*
 * Requests for one goods item by id: load its detail, delete it.
 */
package com.sytelor.sale.ui.goods.presenter;

public interface IGoodsDetailPresenter {
    void getGoodsDetail(String id);

    void deleteGoods(String id);
}
