package com.sytelor.sale.ui.manage.bean;

/**
 * One permission a role can be granted. open is the switch state on the role screen.
 */
public class PermissionBean {
    private String id = "";
    private String name = "";
    private String code = "";
    private boolean open = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
