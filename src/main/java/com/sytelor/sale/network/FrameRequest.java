/*
 * Holds one lazily built OkHttpClient and makes Retrofit service objects on top of it. The first
 * getInstance call runs init, which sets up a disk cache, a body logger and TokenInterceptor.
 * Every service made by createRequest then shares that client, its cache and its timeouts.
 */
package com.sytelor.sale.network;

import com.sytelor.sale.constants.AppConstants;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Responsibilities of this class:
 * <ul>
 * <li>build required retrofit</li>
 * </ul>
 */
public class FrameRequest {

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile FrameRequest instance = null;

    private Cache cache = null;
    private OkHttpClient httpClient = null;

    private static String accessToken;
    private static String refreshToken;

    private FrameRequest() {
        init();
    }

    /**
     * Retrofit 初始化
     */
    private void init() {
        File cacheFile = new File(AppConstants.PATH_CACHE);
        // 50 * 1024 * 1024 = 52,428,800 bytes, the most the cache keeps on disk.
        cache = new Cache(cacheFile, 50 * 1024 * 1024);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Requests carry passwords in their query strings and replies carry tokens, so they are
        // logged only in a debug build.
        loggingInterceptor.setLevel(AppConstants.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order they are added. The logger therefore sees the
        // request before TokenInterceptor adds its query parameters and Access-Token header, and
        // sees the reply after TokenInterceptor has rewritten it.
        httpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * 创建请求队列
     */
    public <T> T createRequest(Class<T> tClass) {
        // A new Retrofit is built on every call; only the OkHttpClient is shared. The RxJava2
        // adapter lets methods return Observable, while Call returns need no adapter.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AppConstants.BASE_URL);
        retrofitBuilder.client(httpClient);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return retrofitBuilder.build().create(tClass);
    }

    /**
     * Builds a fresh map on each call, so a caller can add keys without touching another request's
     * parameters.
     */
    public HashMap<String, Object> getAppParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginType", 3);
        return params;
    }

    public static void setAccessToken(String accessToken) {
        FrameRequest.accessToken = accessToken;
    }

    public static void setRefreshToken(String refreshToken) {
        FrameRequest.refreshToken = refreshToken;
    }

    public static FrameRequest getInstance() {
        if (instance == null) {
            synchronized (FrameRequest.class) {
                if (instance == null) {
                    instance = new FrameRequest();
                }
            }
        }
        return instance;
    }
}
