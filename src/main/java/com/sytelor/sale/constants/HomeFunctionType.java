/*
 * Gives display labels for the home function codes 1 to 4.
 */
package com.sytelor.sale.constants;

public class HomeFunctionType {

    /**
     * Codes outside 1 to 4, including 0, fall past the switch and get the stock-in label, so
     * getString(9) equals getString(TYPE_STOCK_IN).
     */
    public static String getString(int type) {
        switch (type) {
            case TYPE_STOCK_IN:
                return "入库";
            case TYPE_STOCK_OUT:
                return "出库";
            case TYPE_OPERATOR:
                return "操作员管理";
            case TYPE_STOCK:
                return "仓库管理";
        }
        return "入库";
    }

    public static final int TYPE_STOCK_IN = 0X01;

    public static final int TYPE_STOCK_OUT = 0X02;

    public static final int TYPE_OPERATOR = 0X03;

    public static final int TYPE_STOCK = 0X04;
}
