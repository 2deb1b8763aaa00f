/*
 * Mostly lowercase snake-case key names for user and store values; CLIENT_TYPE instead holds the
 * literal client identifier android, so it is a value rather than a key.
 */
package com.sytelor.sale.constants;

public class StringConstants {

    public static final String USER_ID = "user_id";

    public static final String STORE_ID = "store_id";

    public static final String PHONE = "phone";

    public static final String FIRST_START = "first_start";

    public static final String STORE_NAME = "store_name";

    public static final String AVATAR = "avatar";

    public static final String MAIN_ACCOUNT_ID = "main_account_id";

    public static final String ACCOUNT_TYPE = "account_type";

    public static final String CLIENT_TYPE = "android";
}
