package com.sytelor.sale.ui.stock.bean;

/**
 * One goods line of a stock flow record. Quantity and price are text, shown as received.
 */
public class StockFlowDetailBean {
    private String goodsName = "";
    private String photos = "";
    private String stockNum = "";
    private String price = "";
    private String unitDisPlay = "";

    public String getGoodsName() {
        return goodsName;
    }

    public String getPhotos() {
        return photos;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitDisPlay() {
        return unitDisPlay;
    }
}
