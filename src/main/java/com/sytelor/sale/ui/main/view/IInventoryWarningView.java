package com.sytelor.sale.ui.main.view;

/**
 * <p>Description: 库存预警 <p>
 */

public interface IInventoryWarningView {
}
