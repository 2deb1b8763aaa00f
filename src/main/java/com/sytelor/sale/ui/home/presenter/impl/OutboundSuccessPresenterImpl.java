/*
 * Presenter for the stock-out success screen; it adds nothing to BasePresenter and makes no
 * requests.
 */
package com.sytelor.sale.ui.home.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.ui.home.presenter.IOutboundSuccessPresenter;
import com.sytelor.sale.ui.home.view.IOutboundSuccessView;

public class OutboundSuccessPresenterImpl extends BasePresenter<IOutboundSuccessView> implements IOutboundSuccessPresenter {
}
