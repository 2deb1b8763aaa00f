/*
 * Declares the presenter call that changes a user's password by id.
 */
package com.sytelor.sale.ui.user.presenter;

public interface IChangePasswordPresenter {

    void changePassword(String id, String oldPassword, String newPassword);
}
