/*
 * Result of a stock search: one page of stock rows plus the total amount and the goods count, both
 * kept as strings.
 */
package com.sytelor.sale.ui.stock.bean;

public class StockSearchBean {
    /**
     * Stays null until set, unlike the two totals, which start as empty strings.
     */
    private StockListBean listPageInfoModel = null;
    private String priceCount = "";//总金额
    private String stockCountNum = "";//商品个数
    public StockListBean getListPageInfoModel() {
        return listPageInfoModel;
    }
    public void setListPageInfoModel(StockListBean listPageInfoModel) {
        this.listPageInfoModel = listPageInfoModel;
    }

    public String getPriceCount() {
        return priceCount;
    }

    public void setPriceCount(String priceCount) {
        this.priceCount = priceCount;
    }

    public String getStockCountNum() {
        return stockCountNum;
    }

    public void setStockCountNum(String stockCountNum) {
        this.stockCountNum = stockCountNum;
    }
}
