package com.sytelor.sale.ui.stock.presenter;

/**
 * Stock flow records of one goods item, one page per call.
 */
public interface IStockFlowPresenter {
    /**
     * 加载数据
     * @param goodsId 商品id
     * @param page 页数
     */
    void loadData(String goodsId, int page);
}
