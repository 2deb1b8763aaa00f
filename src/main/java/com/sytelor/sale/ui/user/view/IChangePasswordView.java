/*
 * Callback the password-change screen implements for a successful change.
 */
package com.sytelor.sale.ui.user.view;

import com.sytelor.sale.base.BaseView;

public interface IChangePasswordView extends BaseView {

    void changeSuccess();
}
