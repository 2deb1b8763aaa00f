/*
 * Presenter for the inventory screen; it only binds BasePresenter to IInventoryView.
 */
package com.sytelor.sale.ui.main.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.ui.main.presenter.IInventoryPresenter;
import com.sytelor.sale.ui.main.view.IInventoryView;

public class InventoryPresenterImpl extends BasePresenter<IInventoryView> implements IInventoryPresenter {
}
