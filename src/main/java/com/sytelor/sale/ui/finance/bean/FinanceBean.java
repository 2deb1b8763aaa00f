package com.sytelor.sale.ui.finance.bean;

/**
 * Finance totals, kept as text and shown with "(元)" appended.
 */
public class FinanceBean {
    private String inStock = "";
    private String outStock = "";
    private String grossPrice = "";

    public String getInStock() {
        return inStock;
    }

    public String getOutStock() {
        return outStock;
    }

    public String getGrossPrice() {
        return grossPrice;
    }
}
