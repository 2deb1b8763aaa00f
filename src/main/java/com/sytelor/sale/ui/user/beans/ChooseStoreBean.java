package com.sytelor.sale.ui.user.beans;

import java.io.Serializable;

/**
 * One store the logged-in account belongs to. Serializable, since UserBean carries a list of them
 * through an Intent.
 */
public class ChooseStoreBean implements Serializable {
    private String storeId = "";
    private String storeName = "";
    private String mainAccountId = "";
    // 0: plain member, any other value: the main account of that store
    private int accountType = 0;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMainAccountId() {
        return mainAccountId;
    }

    public int getAccountType() {
        return accountType;
    }
}
