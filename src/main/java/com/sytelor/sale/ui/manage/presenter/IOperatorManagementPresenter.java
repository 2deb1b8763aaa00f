/*
 * Presenter contract for listing roles and deleting one by id and list position.
 */
package com.sytelor.sale.ui.manage.presenter;

public interface IOperatorManagementPresenter {

    void getOperatorManagerList();

    void deleteOperatorManager(String id,int position);
}
