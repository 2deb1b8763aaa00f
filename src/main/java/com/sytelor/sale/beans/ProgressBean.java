/*
 * Progress type passed to UploadCallback.onProgress; its constructor takes a path, two counts and
 * a completion flag.
 */
package com.sytelor.sale.beans;

public class ProgressBean {

    public ProgressBean(String filePath, long current, long total, boolean isComplete) {
    }
}
