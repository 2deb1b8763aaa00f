/*
 * Presenter contract for the main screen: version refresh and permission fetch.
 */
package com.sytelor.sale.ui.main.presenter;

public interface IMainPresenter {
    /* 刷新版本号 */
    void refreshVersion(String version);

    /* 获取权限列表 */
    void getPermissions();
}
