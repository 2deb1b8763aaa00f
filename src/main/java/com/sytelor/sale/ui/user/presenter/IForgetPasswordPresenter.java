/*
 * Declares presenter calls to send a code and reset a password by phone.
 */
package com.sytelor.sale.ui.user.presenter;

public interface IForgetPasswordPresenter {

    void sendCode(String phone);

    void forgetPassword(String phone, String code, String newPassword);
}
