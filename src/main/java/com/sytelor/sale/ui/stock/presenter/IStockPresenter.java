package com.sytelor.sale.ui.stock.presenter;

/**
 * Paged, filtered stock loading, the store's warehouses, and category loading.
 */
public interface IStockPresenter {
    /**
     * 加载商品数据
     * @param storeId 店铺id
     * @param categoryId 商品分类id
     * @param warehouseId 仓库id
     * @param goodsName 商品名称
     * @param page 页数
     */
    void loadData(String storeId, String categoryId, String warehouseId, String goodsName, int page);

    /**
     * 加载仓库数据
     * @param storeId 店铺id
     */
    void getStockList(String storeId);

    /**
     * 加载商品分类数据
     */
    void getSortList();
}
