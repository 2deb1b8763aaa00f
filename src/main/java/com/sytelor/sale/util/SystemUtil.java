/*
 * Stateless helpers over Android services: the app's version name from the package manager, hiding
 * the keyboard for a view's window, and dp-to-pixel conversion.
 */
package com.sytelor.sale.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemUtil {

    /**
     * Passes the lookup failure on, so callers must catch NameNotFoundException.
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 is
        // 13.75, plus 0.5 is 14.25, which casts to 14.
        return (int) (dpValue * scale + 0.5f);
    }
}
