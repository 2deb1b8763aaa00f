/*
 * View callbacks the role editor presenter uses after permissions load or a save succeeds.
 */
package com.sytelor.sale.ui.manage.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.manage.bean.PermissionBean;

import java.util.List;

public interface IAddOperatorManagementView extends BaseView {

    void saveSuccess();

    void getPermissionListSuccess(List<PermissionBean> list);

}
