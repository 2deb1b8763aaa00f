/*
 * Presenter contract for the inventory warning screen, declaring no methods.
 */
package com.sytelor.sale.ui.main.presenter;

public interface IInventoryWarningPresenter {
}
