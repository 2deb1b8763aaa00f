/*
 * Permission keys as exact uppercase strings; the two stock keys contain a hyphen.
 */
package com.sytelor.sale.constants;

public class PermissionConstants {

    public static final String STOCK_IN = "STOCK-IN";

    public static final String STOCK_OUT = "STOCK-OUT";

    public static final String GOODS = "GOODS";

    public static final String FUNDS = "FUNDS";

    public static final String INVENTORY = "INVENTORY";
}
