package com.sytelor.sale.beans;

import java.io.Serializable;

/**
 * One selectable option (category, unit, warehouse filter). Serializable, since OptionRcyActivity
 * returns the chosen one in an Intent. checked is only screen state.
 */
public class RcyBean implements Serializable {
    private String id = "";
    private String name = "";
    private boolean checked = false;

    public RcyBean() {
    }

    /**
     * An entry without an id, such as the leading "all" entry of a filter list.
     */
    public RcyBean(String name) {
        this.name = name;
    }

    public RcyBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
