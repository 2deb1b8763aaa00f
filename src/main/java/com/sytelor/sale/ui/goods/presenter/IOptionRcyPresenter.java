package com.sytelor.sale.ui.goods.presenter;

/**
 * Loads and adds attribute options stored under a parent id.
 */
public interface IOptionRcyPresenter {

    void getData(int parentId);

    void addData(String name, int parentId);
}
