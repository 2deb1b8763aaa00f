package com.sytelor.sale.beans;

/**
 * One entry of ChoosePop's single choice (a warehouse); checked marks the current choice.
 */
public class ChooseBean {
    private String id = "";
    private String name = "";
    private boolean checked = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
