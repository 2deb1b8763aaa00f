/*
 * Callbacks driven by the finance presenter: the two filter lists, the paged flow list and the
 * summary figures. Page 1 goes to replaceList and later pages go to addListAtEnd with a last-page
 * flag; otherwise the presenter calls showEmpty or showError.
 */
package com.sytelor.sale.ui.finance.view;

import com.sytelor.sale.base.BaseView;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.ui.finance.bean.FinanceBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;

import java.util.List;

public interface IFinanceView extends BaseView {
    void getSortSuccess(List<RcyBean> sortList);

    void getStockSuccess(List<RcyBean> stockList);

    void showEmpty();

    void replaceList(List<StockFlowBean> list);

    void addListAtEnd(List<StockFlowBean> list, boolean isLastPage);

    void showError(String msg);

    void getFinanceDataSuccess(FinanceBean bean);
}
