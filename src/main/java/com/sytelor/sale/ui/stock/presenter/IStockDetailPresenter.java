package com.sytelor.sale.ui.stock.presenter;

/**
 * Presenter contract for one goods item's stock detail.
 */
public interface IStockDetailPresenter {
    /**
     * 加载商品数据
     * @param goodsId 商品id
     */
    void getStoreGoodsDetail(String goodsId);
}
