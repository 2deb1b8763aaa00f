package com.sytelor.sale.ui.home.bean;

/**
 * Home screen figures. They are text, shown exactly as received; id is the store id.
 */
public class HomeBean {
    private String id = "";
    private String outStock = "";
    private String num = "";
    private String grossPrice = "";
    private String inStock = "";

    public String getId() {
        return id;
    }

    public String getOutStock() {
        return outStock;
    }

    public String getNum() {
        return num;
    }

    public String getGrossPrice() {
        return grossPrice;
    }

    public String getInStock() {
        return inStock;
    }
}
