/*
 * View contract for the specs attribute screen, adding nothing to BaseView.
 */
package com.sytelor.sale.ui.goods.view;

import com.sytelor.sale.base.BaseView;

public interface ISpecsAttributeView extends BaseView {

}
