package com.sytelor.sale.beans;

/**
 * Update check result. renewal 1 forces the update, 3 means no update, any other value offers an
 * optional one. renewal has no default, so a reply without it leaves null.
 */
public class VersionBean {
    private Integer renewal;
    private String title = "";
    private String content = "";

    public Integer getRenewal() {
        return renewal;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
