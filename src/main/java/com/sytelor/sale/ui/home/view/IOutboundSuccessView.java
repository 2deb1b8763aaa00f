/*
 * Empty marker for the stock-out success screen; unlike the other view interfaces, it does not
 * extend BaseView.
 */
package com.sytelor.sale.ui.home.view;

public interface IOutboundSuccessView {
}
