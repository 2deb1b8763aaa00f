/*
 * Presenter contract for the web screen, declaring no methods.
 */
package com.sytelor.sale.ui.main.presenter;

public interface IWebPresenter {
}
