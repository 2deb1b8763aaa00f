package com.sytelor.sale.base;

/**
 * What every presenter may report to its view. The meaning of the flag is each screen's own
 * (no more data, show the error view, toast or not...).
 */
public interface BaseView {

    void loadError(String msg, boolean flag);
}
