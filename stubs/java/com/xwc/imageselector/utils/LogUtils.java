// Stand-in for com.xwc.imageselector LogUtils (not served by any registry here): only the members this app calls.
package com.xwc.imageselector.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ImageSelector";

    private LogUtils() {
    }

    /** Logs String.valueOf(msg) at error level. */
    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
