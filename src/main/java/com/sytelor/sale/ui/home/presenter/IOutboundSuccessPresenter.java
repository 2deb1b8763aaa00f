/*
 * Declares no methods; it serves only as the outbound success presenter type.
 */
package com.sytelor.sale.ui.home.presenter;

public interface IOutboundSuccessPresenter {
}
