package com.sytelor.sale.ui.home.bean;

import java.util.List;

/**
 * A new stock-in / stock-out order as the server opens it: number, date, maker, the warehouses to
 * choose from and the goods found for the scanned bar code.
 */
public class StockOrderBean {
    private String stockOrder = "";
    private String createDate = "";
    private String createBy = "";
    private List<StockChooseBean> jxcWarehouseListModelListSelect = null;
    private List<StockGoodsBean> goodsListModelList = null;

    public String getStockOrder() {
        return stockOrder;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public List<StockChooseBean> getJxcWarehouseListModelListSelect() {
        return jxcWarehouseListModelListSelect;
    }

    public List<StockGoodsBean> getGoodsListModelList() {
        return goodsListModelList;
    }

    @Override
    public String toString() {
        return "StockOrderBean{" +
                "stockOrder='" + stockOrder + '\'' +
                ", createDate='" + createDate + '\'' +
                ", createBy='" + createBy + '\'' +
                ", jxcWarehouseListModelListSelect=" + jxcWarehouseListModelListSelect +
                ", goodsListModelList=" + goodsListModelList +
                '}';
    }
}
