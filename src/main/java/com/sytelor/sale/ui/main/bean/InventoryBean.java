package com.sytelor.sale.ui.main.bean;

/**
 * Placeholder row of the stock warning list. InventoryAdapter reads no field, so there is none.
 */
public class InventoryBean {
}
