/*
 * Presenter for the custom capture screen; it adds nothing to BasePresenter bound to
 * ICustomCaptureView.
 */
package com.sytelor.sale.ui.main.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.ui.main.presenter.ICustomCapturePresenter;
import com.sytelor.sale.ui.main.view.ICustomCaptureView;

public class CustomCapturePresenterImpl extends BasePresenter<ICustomCaptureView> implements ICustomCapturePresenter {
}
