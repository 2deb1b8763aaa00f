/*
 * Callbacks for the reset screen: code sent, then password changed.
 */
package com.sytelor.sale.ui.user.view;

import com.sytelor.sale.base.BaseView;

public interface IForgetPasswordView extends BaseView {

    void sendCodeSuccess();

    void changeSuccess();
}
