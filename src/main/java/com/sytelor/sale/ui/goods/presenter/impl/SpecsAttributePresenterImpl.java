/*
 * Binds the specs attribute view type to the base presenter without adding any requests or state.
 */
package com.sytelor.sale.ui.goods.presenter.impl;

import com.sytelor.sale.base.BasePresenter;
import com.sytelor.sale.ui.goods.presenter.ISpecsAttributePresenter;
import com.sytelor.sale.ui.goods.view.ISpecsAttributeView;

public class SpecsAttributePresenterImpl extends BasePresenter<ISpecsAttributeView> implements ISpecsAttributePresenter {
}
