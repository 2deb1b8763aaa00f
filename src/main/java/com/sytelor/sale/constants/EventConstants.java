/*
 * Event codes; NO_ROOT here is 1001, unlike RequestStatus.NO_ROOT, which is 401.
 */
package com.sytelor.sale.constants;

public class EventConstants {

    public static final int NO_ROOT = 1001;

    public static final int REFRESH_ACCESS = 1002;

}
