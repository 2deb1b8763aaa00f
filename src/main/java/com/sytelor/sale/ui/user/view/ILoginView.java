/*
 * Callbacks through which the login screen receives the logged-in user and the latest app version
 * information.
 */
package com.sytelor.sale.ui.user.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.ui.user.beans.UserBean;

public interface ILoginView extends BaseView {

    void loginSuccess(UserBean bean);

    void refreshVersionSuccess(VersionBean bean);

}
