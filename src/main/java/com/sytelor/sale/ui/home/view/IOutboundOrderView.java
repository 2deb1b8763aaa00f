/*
 * Callbacks for the stock-out order screen: the loaded order, goods to append, and the flow record
 * created by a commit.
 */
package com.sytelor.sale.ui.home.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.ui.home.bean.StockOrderBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import java.util.List;

public interface IOutboundOrderView extends BaseView {
    void getStockOrderSuccess(StockOrderBean bean);

    void addGoodsAtEnd(List<StockGoodsBean> goodsBeanList);

    void commitSuccess(StockFlowBean flowBean);
}
