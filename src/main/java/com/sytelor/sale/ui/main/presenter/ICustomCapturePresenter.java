/*
 * Presenter contract for the custom capture screen, declaring no methods.
 */
package com.sytelor.sale.ui.main.presenter;

public interface ICustomCapturePresenter {
}
