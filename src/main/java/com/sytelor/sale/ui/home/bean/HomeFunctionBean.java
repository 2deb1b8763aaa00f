package com.sytelor.sale.ui.home.bean;

/**
 * One home shortcut tile; type is a HomeFunctionType value (1 stock-in, 2 stock-out, 3 operators,
 * 4 warehouses).
 */
public class HomeFunctionBean {
    private int type;

    public HomeFunctionBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
