/*
 * Presenter contract for adding an operator from an id, phone, name and password.
 */
package com.sytelor.sale.ui.manage.presenter;

public interface IAddOperatorPresenter {

    void addOperator(String id,String phone,String name,String password);
}
