/*
 * View callback that receives the loaded outbound order's stock record.
 */
package com.sytelor.sale.ui.finance.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

public interface IOutboundOrderDetailView extends BaseView {
    void getDataSuccess(StockFlowBean bean);
}
