package com.sytelor.sale.util;

import android.widget.Toast;

import com.sytelor.sale.base.BaseApplication;

/**
 * Short toasts on the application context, so they survive the screen that shows them.
 */
public class ToastyHelper {

    public static void normal(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        Toast.makeText(BaseApplication.mApplication, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }
}
