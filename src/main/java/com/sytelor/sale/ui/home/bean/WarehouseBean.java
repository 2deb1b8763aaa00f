package com.sytelor.sale.ui.home.bean;

/**
 * One row of the warehouse list. defaultType 0 marks the default warehouse; null (not sent) is
 * treated like any other non-zero value.
 */
public class WarehouseBean {
    private String id = "";
    private String name = "";
    private String number = "";
    private String address = "";
    private String userName = "";
    private String telephone = "";
    private Integer defaultType = null;

    public String getId() {
        return id;
    }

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

    public Integer getDefaultType() {
        return defaultType;
    }
}
