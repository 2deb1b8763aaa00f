/*
 * Ids 1 to 4 for the main bar's tabs.
 */
package com.sytelor.sale.constants;

public class MainBarType {

    public static final int HOME = 1;

    public static final int GOODS = 2;

    public static final int STOCK = 3;

    public static final int FINANCE = 4;
}
