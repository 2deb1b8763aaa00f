package com.sytelor.sale.ui.user.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Login / register reply. Serializable, because ChooseStoreActivity receives it in an Intent when
 * the account belongs to several stores (stores non-empty).
 */
public class UserBean implements Serializable {
    private String id = "";
    private String phone = "";
    private String storeName = "";
    private String mainAccountId = "";
    // 1: main account, others: sub account (MainActivity tab rights)
    private int accountType = 0;
    private String avatar = "";
    private String accessToken = "";
    private String refreshToken = "";
    private List<ChooseStoreBean> stores = null;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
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

    public String getAvatar() {
        return avatar;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public List<ChooseStoreBean> getStores() {
        return stores;
    }
}
