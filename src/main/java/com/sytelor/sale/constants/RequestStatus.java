/*
 * Status codes: 200 for success, 401 and 500 as in HTTP, plus the app's own 1001 and 1002.
 */
package com.sytelor.sale.constants;

public class RequestStatus {

    public final static int SUCCESS = 200;

    public final static int ACCESS_LOSE = 1001;

    public final static int REFRESH_LOSE = 1002;

    public final static int NO_ROOT = 401;

    public final static int ABNORMAL = 500;
}
