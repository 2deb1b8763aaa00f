/*
 * Goods list operations: categories, paged filtered loading, deletion with list position.
 */
package com.sytelor.sale.ui.goods.presenter;

public interface IGoodsPresenter {

    void getSortList();

    void loadData(String sortId, String keyword, int pageNo);

    void deleteGoods(String id, int pos);
}
