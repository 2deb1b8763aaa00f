package com.sytelor.sale.ui.stock.presenter;

/**
 * Stock flow records, filtered by keyword, one page per call.
 */
public interface IStockFlowPresenter {
    /**
     * 加载数据
     * @param keyword 关键词
     * @param page 页数
     */
    void loadData(String keyword, int page);
}
