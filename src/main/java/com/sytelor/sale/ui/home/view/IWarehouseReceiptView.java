/*
 * Callbacks for the receipt screen; commitSuccess carries no data, unlike the stock-out screen's
 * version.
 */
package com.sytelor.sale.ui.home.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;

import java.util.List;

public interface IWarehouseReceiptView extends BaseView {
    void getStockOrderSuccess(StockOrderBean bean);

    void addGoodsAtEnd(List<StockGoodsBean> goodsBeanList);

    void commitSuccess();
}
