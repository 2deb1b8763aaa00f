/*
 * Receives the home screen data after a successful refresh.
 */
package com.sytelor.sale.ui.home.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.home.bean.HomeBean;

public interface IHomeView extends BaseView {
    void getHomeDataSuccess(HomeBean homeBean);
}
