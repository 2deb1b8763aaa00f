/*
 * Presenter contract for the inventory screen, declaring no methods.
 */
package com.sytelor.sale.ui.main.presenter;

public interface IInventoryPresenter {
}
