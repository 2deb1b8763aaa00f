package com.sytelor.sale.ui.home.bean;

/**
 * A warehouse offered on a new order. defaultType 0 marks the default warehouse; a missing value
 * counts as 1 (not default).
 */
public class StockChooseBean {
    private String warehouseId = "";
    private String warehouseName = "";
    private int defaultType = 1;

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public int getDefaultType() {
        return defaultType;
    }
}
