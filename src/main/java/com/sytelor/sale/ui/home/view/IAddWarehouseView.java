/*
 * Callbacks for the add-warehouse screen: detail data for an existing warehouse and a signal after
 * saving.
 */
package com.sytelor.sale.ui.home.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.home.bean.WarehouseDetailBean;

public interface IAddWarehouseView extends BaseView {
    void getDataSuccess(WarehouseDetailBean bean);

    void saveSuccess();
}
