/*
 * Declares presenter calls to send a verification code and to register.
 */
package com.sytelor.sale.ui.user.presenter;

import com.sytelor.sale.ui.user.beans.RegisterBean;

public interface IRegisterPresenter {

    void sendCode(String phone);

    void register(RegisterBean bean);
}
