/*
 * Callbacks for the main screen: one when the requested permissions are granted, one with fetched
 * app version info.
 */
package com.sytelor.sale.ui.main.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.beans.VersionBean;

public interface IMainView extends BaseView {
    /**
     * 获取权限成功
     */
    void getPermissionsSuccess(String[] permissions);

    /**
     * 更新APP版本 返回
     */
    void refreshVersionSuccess(VersionBean versionBean);

}
