package com.sytelor.sale.beans;

/**
 * One row of MenuPop: its text (value) and an optional text colour resource. A colour of 0 means
 * none was given, so the row keeps the layout's own text colour.
 */
public class MenuBean {
    private String value = "";
    private int color = 0;

    public MenuBean(String value) {
        this.value = value;
    }

    public MenuBean(String value, int color) {
        this.value = value;
        this.color = color;
    }

    public String getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
