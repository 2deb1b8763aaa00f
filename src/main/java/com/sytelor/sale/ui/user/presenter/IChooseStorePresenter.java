/*
 * Declares the presenter call that selects a store by main-account id.
 */
package com.sytelor.sale.ui.user.presenter;

public interface IChooseStorePresenter {

    void chooseStore(String mainAccountId);
}
