package com.sytelor.sale.ui.main.view;

/**
 * <p>Description: web <p>
 */

public interface IWebView {


}
