/*
 * View callbacks for the role list: the loaded data and each delete result.
 */
package com.sytelor.sale.ui.manage.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;

import java.util.List;

public interface IOperatorManagementView extends BaseView {

    void getDataSuccess(List<OperatorManagementBean> list);

    /**
     * position is the value given to deleteOperatorManager, unchanged.
     */
    void deleteOperatorManagerSuccess(int position);
    void deleteOperatorManagerFailure(String message);
}
