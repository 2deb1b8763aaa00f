/*
 * Loads the outbound detail data for the given business id.
 */
package com.sytelor.sale.ui.home.presenter;

public interface IOutboundDetailPresenter {
    void getData(String businessId);
}
