package com.sytelor.sale.ui.goods.presenter;

/**
 * Loads and adds the options of one attribute type (AttributeType).
 */
public interface IOptionRcyPresenter {

    void getData(int type);

    void addData(String name, int type);
}
