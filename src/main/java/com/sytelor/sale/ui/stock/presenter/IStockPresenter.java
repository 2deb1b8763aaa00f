package com.sytelor.sale.ui.stock.presenter;

/**
 * Paged, sorted and filtered stock loading, a keyword-only lookup with no page, and category
 * loading.
 */
public interface IStockPresenter {
    /**
     * 加载商品数据
     * @param keyword 关键词
     * @param sortField 排序字段
     * @param isIn 排序
     * @param categoryId 商品分类id
     * @param page 页数
     */
    void loadData(String keyword, String sortField, String isIn, String categoryId, int page);

    /**
     * 加载商品数据
     * @param keyword 关键词
     */
    void getStockList(String keyword);

    /**
     * 加载商品分类数据
     */
    void getSortList();
}
