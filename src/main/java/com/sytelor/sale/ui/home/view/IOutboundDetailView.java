/*
 * Receives one stock flow record; the presenter never passes null here.
 */
package com.sytelor.sale.ui.home.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

public interface IOutboundDetailView extends BaseView {
    void getDataSuccess(StockFlowBean flowBean);
}
