package com.sytelor.sale.ui.user.presenter;

/**
 * Changes a password; the outcome reaches the view, not the caller.
 */
public interface IChangePasswordPresenter {

    void changePassword(String phone, String oldPassword, String newPassword);
}
