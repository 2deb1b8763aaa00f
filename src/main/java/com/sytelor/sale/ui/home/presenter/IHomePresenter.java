/*
 * Presenter contract with a single call to reload home data.
 */
package com.sytelor.sale.ui.home.presenter;

public interface IHomePresenter {
    void refreshData();
}
