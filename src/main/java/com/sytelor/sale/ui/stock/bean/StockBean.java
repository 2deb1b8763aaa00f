package com.sytelor.sale.ui.stock.bean;

import java.io.Serializable;

/**
 * One row of the stock list. Serializable, since the detail and flow screens receive it in an
 * Intent. Quantities and prices are text, shown as received.
 */
public class StockBean implements Serializable {
    private String goodsId = "";
    private String goodsName = "";
    private String photos = "";
    private String createDate = "";
    private String stockNum = "";
    private String inStock = "";
    private String outStock = "";
    private String price = "";
    private String inPrice = "";
    private String outPrice = "";

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPhotos() {
        return photos;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getInStock() {
        return inStock;
    }

    public String getOutStock() {
        return outStock;
    }

    public String getPrice() {
        return price;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getOutPrice() {
        return outPrice;
    }
}
