/*
 * Plain mutable holder for the five sign-up values, each behind a getter and setter pair. Every
 * field starts as "", so a value never set goes out as an empty string; a setter given null stores
 * null.
 */
package com.sytelor.sale.ui.user.beans;

/**
 * JSON body of invoicing/account/register; Gson writes every field under its own name.
 */
public class RegisterBean {
    private String avatar = "";
    private String phone = "";
    private String code = "";
    /**
     * Holds the password text exactly as set; nothing in this class checks or changes it.
     */
    private String pwd = "";
    private String storeName = "";

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
