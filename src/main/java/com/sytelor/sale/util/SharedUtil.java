package com.sytelor.sale.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytelor.sale.base.BaseApplication;

/**
 * The app's key-value store (one private SharedPreferences file).
 */
public class SharedUtil {

    private static final String FILE_NAME = "sale_shared";

    private static SharedPreferences getPreferences() {
        return BaseApplication.mApplication.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void writeString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * "" when the key was never written.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void writeBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void writeInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * -1 when the key was never written (the value logout writes for account_type).
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, -1);
    }
}
