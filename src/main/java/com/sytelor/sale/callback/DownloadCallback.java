/*
 * Receives download events: acceptance, progress as current and total counts, the finished File,
 * errors and completion.
 */
package com.sytelor.sale.callback;

import java.io.File;

public interface DownloadCallback {

    void onAccept(String message);

    void onError(String message);

    void onProgress(long currentProgress, long totalProgress);

    void onSuccess(File file);

    void onComplete(String message);
}
