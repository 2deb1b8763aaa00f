package com.sytelor.sale.base;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.util.TokenUtil;

import timber.log.Timber;

public class BaseApplication extends Application {

    /**
     * Set first thing in onCreate: AppConstants.PATH_DATA reads it when AppConstants loads, and the
     * util classes use it as their context.
     */
    public static BaseApplication mApplication;

    @Override
    public void onCreate() {
        mApplication = this;
        super.onCreate();
        Utils.init(this);
        // Only a debug build logs (TokenInterceptor logs whole replies, tokens included). Trees are
        // static; a second Application in the same process (tests) must not plant twice.
        if (AppConstants.isDebug && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    /**
     * Logged in while an access token is stored.
     */
    public static boolean isLogin() {
        return !StringUtils.isEmpty(TokenUtil.getAccessToken());
    }
}
