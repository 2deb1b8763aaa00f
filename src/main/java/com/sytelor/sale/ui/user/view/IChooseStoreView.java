/*
 * Callback the store-picking screen implements once a store is chosen.
 */
package com.sytelor.sale.ui.user.view;

import com.sytelor.sale.base.BaseView;

public interface IChooseStoreView extends BaseView {

    void chooseSuccess();
}
