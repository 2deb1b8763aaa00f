/*
 * Declares the single presenter call that logs the current user out.
 */
package com.sytelor.sale.ui.user.presenter;

public interface ISettingPresenter {

    void logout();
}
