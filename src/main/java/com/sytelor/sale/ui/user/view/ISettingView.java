/*
 * Callback the settings screen implements after a logout succeeds.
 */
package com.sytelor.sale.ui.user.view;

import com.sytelor.sale.base.BaseView;

public interface ISettingView extends BaseView {

    void logoutSuccess();
}
