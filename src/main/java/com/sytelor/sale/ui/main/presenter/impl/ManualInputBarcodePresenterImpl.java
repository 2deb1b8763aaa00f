/*
 * Presenter for manual barcode input; it adds nothing to BasePresenter bound to
 * IManualInputBarcodeView.
 */
package com.sytelor.sale.ui.main.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.ui.main.presenter.IManualInputBarcodePresenter;
import com.sytelor.sale.ui.main.view.IManualInputBarcodeView;

public class ManualInputBarcodePresenterImpl extends BasePresenter<IManualInputBarcodeView> implements IManualInputBarcodePresenter {
}
