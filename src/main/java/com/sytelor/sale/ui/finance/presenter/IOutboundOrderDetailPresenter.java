/*
 * Loads the details of one outbound order by its id.
 */
package com.sytelor.sale.ui.finance.presenter;

public interface IOutboundOrderDetailPresenter {
    void getData(String id);
}
