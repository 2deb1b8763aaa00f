package com.sytelor.sale.ui.goods.bean;

/**
 * One row of the goods list. Prices are kept as the text received; "" means no value.
 * photos is a comma-separated list of paths or URLs.
 */
public class GoodsBean {
    private String id = "";
    private String name = "";
    private String photos = "";
    private String memberPrice = "";
    private String marketPrice = "";
    private String supplyPrice = "";
    private String otherPriceKey = "";
    private String otherPriceValue = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotos() {
        return photos;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public String getOtherPriceKey() {
        return otherPriceKey;
    }

    public String getOtherPriceValue() {
        return otherPriceValue;
    }
}
