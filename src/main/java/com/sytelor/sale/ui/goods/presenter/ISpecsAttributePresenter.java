/*
 * Declares no operations, so implementers need provide no methods.
 */
package com.sytelor.sale.ui.goods.presenter;

public interface ISpecsAttributePresenter {
}
