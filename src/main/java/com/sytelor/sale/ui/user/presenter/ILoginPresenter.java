/*
 * Declares presenter calls for logging in and checking an app version.
 */
package com.sytelor.sale.ui.user.presenter;

public interface ILoginPresenter {

    void login(String phone, String password);

    void refreshVersion(String version);

}
