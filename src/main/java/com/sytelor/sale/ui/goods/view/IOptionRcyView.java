/*
 * Callbacks for the option list screen: option items loaded and item added.
 */
package com.sytelor.sale.ui.goods.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.beans.RcyBean;

import java.util.List;

public interface IOptionRcyView extends BaseView {

    void getDataSuccess(List<RcyBean> list);

    void addSuccess();

}
