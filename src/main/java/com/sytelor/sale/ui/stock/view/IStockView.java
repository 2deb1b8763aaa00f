/*
 * Screen contract for the stock search page: category and warehouse filter lists, paged stock
 * rows, an empty state, and two summary totals.
 */
package com.sytelor.sale.ui.stock.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.ui.stock.bean.StockBean;

import java.util.List;

public interface IStockView extends BaseView {
    void refreshText(String price,String number);
    void addListAtEnd(List<StockBean> list, boolean noMore);

    void replaceList(List<StockBean> list);

    void getSortSuccess(List<RcyBean> sortList);

    void getSortFailure(String msg);

    void getStockSuccess(List<RcyBean> stockList);

    void getStockFailure(String msg);

    void showEmpty();
}
