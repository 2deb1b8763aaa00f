package com.sytelor.sale.ui.manage.bean;

import java.io.Serializable;

/**
 * A sub account (operator) of a role. Serializable, since OperatorManagementBean carries a list of
 * them through an Intent.
 */
public class OperatorBean implements Serializable {
    private String id = "";
    private String phone = "";

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "OperatorBean{" +
                "id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
