/*
 * Presenter contract for manual barcode input, declaring no methods.
 */
package com.sytelor.sale.ui.main.presenter;

public interface IManualInputBarcodePresenter {
}
