/*
 * List screen callbacks. replaceList is used for page 1, and addListAtEnd for later pages, with
 * endFlag true once paging is finished. showEmpty is used when page 1 has no rows.
 */
package com.sytelor.sale.ui.home.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.home.bean.WarehouseBean;

import java.util.List;

public interface IWarehousesView extends BaseView {
    void replaceList(List<WarehouseBean> newList);

    void addListAtEnd(List<WarehouseBean> addList, boolean endFlag);

    void deleteSuccess(int position);

    void deleteFailure(String errorMsg);

    void showEmpty();
}
