package com.sytelor.sale.ui.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A role with its operators. Serializable, since the edit screen receives it in an Intent. roleCode
 * holds the codes of the granted permissions as one comma-separated string.
 */
public class OperatorManagementBean implements Serializable {
    private String id = "";
    private String roleName = "";
    private String remark = "";
    private String roleCode = "";
    private List<OperatorBean> subAccounts = null;

    public String getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public List<OperatorBean> getSubAccounts() {
        return subAccounts;
    }
}
