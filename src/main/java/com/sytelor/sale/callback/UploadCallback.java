/*
 * Upload counterpart of DownloadCallback; progress arrives as a ProgressBean and success as a
 * typed result.
 */
package com.sytelor.sale.callback;

import com.sytelor.sale.beans.ProgressBean;

public interface UploadCallback<T> {

    void onAccept(String message);

    void onError(String message);

    void onProgress(ProgressBean progressBean);

    void onSuccess(T result);

    void onComplete(String message);
}
