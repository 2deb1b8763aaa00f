/*
 * Presenter for the web screen; it only binds BasePresenter to IWebView.
 */
package com.sytelor.sale.ui.main.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.ui.main.presenter.IWebPresenter;
import com.sytelor.sale.ui.main.view.IWebView;

public class WebPresenterImpl extends BasePresenter<IWebView> implements IWebPresenter {
}
