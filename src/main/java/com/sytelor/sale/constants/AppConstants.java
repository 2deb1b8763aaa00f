package com.sytelor.sale.constants;

import com.sytelor.sale.base.BaseApplication;

import java.io.File;

public class AppConstants {

    public final static boolean isCache = false;

    public final static boolean isDebug = false;

    /**
     * The server's address; the system property sale.base_url points the app at another server,
     * such as the stand-in on this machine.
     */
    public final static String BASE_URL = System.getProperty("sale.base_url", "https://www.sale-service.example/api/v2/");

    public final static int PAGE_SIZE = 10;

    /**
     * Computed once when the class loads, so BaseApplication.mApplication must already be set
     * before AppConstants is first used.
     */
    public final static String PATH_DATA = BaseApplication.mApplication.getCacheDir().getAbsolutePath() + File.separator + "data";

    public final static String PATH_CACHE = PATH_DATA + "/SaleData";
}
