/*
 * Presenter contract for the role screen: load permissions, then add or edit a role.
 */
package com.sytelor.sale.ui.manage.presenter;

public interface IAddOperatorManagementPresenter {

    void getPermissionList();

    void addOperatorManager(String name,String remark,String codes);

    void editOperatorManager(String id,String name,String remark,String codes);
}
