/*
 * Keeps the two tokens under fixed keys through SharedUtil, whose writes use apply. A null token
 * is saved as "", so every read after a save or a clear yields a string, never null.
 */
package com.sytelor.sale.util;

/**
 * Access and refresh token, kept in SharedUtil. Both read as "" when none is stored.
 */
public class TokenUtil {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";

    public static void saveToken(String token) {
        SharedUtil.writeString(ACCESS_TOKEN, token == null ? "" : token);
    }

    public static String getAccessToken() {
        String token = SharedUtil.getString(ACCESS_TOKEN);
        return token == null ? "" : token;
    }

    public static void saveRefreshToken(String token) {
        SharedUtil.writeString(REFRESH_TOKEN, token == null ? "" : token);
    }

    public static String getRefreshToken() {
        String token = SharedUtil.getString(REFRESH_TOKEN);
        return token == null ? "" : token;
    }

    /**
     * Writing empty strings instead of removing the keys reads back the same as a token that was
     * never stored.
     */
    public static void clearToken() {
        SharedUtil.writeString(ACCESS_TOKEN, "");
        SharedUtil.writeString(REFRESH_TOKEN, "");
    }
}
