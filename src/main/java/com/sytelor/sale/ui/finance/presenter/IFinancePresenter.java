package com.sytelor.sale.ui.finance.presenter;

/**
 * Loads the filter options and the paged flow list for the finance screen.
 */
public interface IFinancePresenter {
    void getSortList();

    void getStockList(String token);

    void getData(String orderActivity, String type, String date, String date1, int page);
}
