package com.sytelor.sale.beans;

/**
 * EventBus message. type 1001 means the session has ended and the user must log in again.
 */
public class EventBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
