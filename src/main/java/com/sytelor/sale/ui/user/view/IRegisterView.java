/*
 * Callbacks for sign-up: code sent, and registration done with the new user.
 */
package com.sytelor.sale.ui.user.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.user.beans.UserBean;

public interface IRegisterView extends BaseView {

    void sendCodeSuccess();

    void registerSuccess(UserBean bean);

}
