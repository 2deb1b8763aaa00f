package com.sytelor.sale.ui.home.bean;

/**
 * One warehouse for the edit screen. defaultType 0 is the default warehouse; a missing value counts
 * as 1 (not default).
 */
public class WarehouseDetailBean {
    private String name = "";
    private String number = "";
    private String address = "";
    private String userName = "";
    private String telephone = "";
    private String remarks = "";
    private int defaultType = 1;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getDefaultType() {
        return defaultType;
    }
}
