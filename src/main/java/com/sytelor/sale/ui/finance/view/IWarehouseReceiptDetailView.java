/*
 * View callback that receives the loaded warehouse receipt's stock record.
 */
package com.sytelor.sale.ui.finance.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

public interface IWarehouseReceiptDetailView extends BaseView {
    void getDataSuccess(StockFlowBean bean);
}
