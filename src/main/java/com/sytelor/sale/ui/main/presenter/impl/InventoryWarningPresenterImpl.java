/*
 * Presenter for the inventory warning screen; it adds nothing to BasePresenter bound to
 * IInventoryWarningView.
 */
package com.sytelor.sale.ui.main.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.ui.main.presenter.IInventoryWarningPresenter;
import com.sytelor.sale.ui.main.view.IInventoryWarningView;

public class InventoryWarningPresenterImpl extends BasePresenter<IInventoryWarningView> implements IInventoryWarningPresenter {
}
