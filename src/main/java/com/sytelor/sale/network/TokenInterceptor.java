/*
 * Adds device and app-version query parameters and the stored access token to every request, then
 * reads the whole reply body to check its code. When that code marks an expired access token, it
 * fetches a new token with a blocking refresh, saves it and sends the request once more. Other
 * replies, and expired ones whose refresh fails, are rebuilt from the read body with status 200,
 * so Retrofit hands the JSON to its converter and BaseApi decides by the code inside.
 */
package com.sytelor.sale.network;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.constants.RequestStatus;
import com.sytelor.sale.model.impl.UserModelImpl;
import com.sytelor.sale.util.TokenUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

import timber.log.Timber;

/**
 * token 拦截器
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Query parameters go on first; the retry below starts from this request, so it carries them too.
        Request newRequest = addParam(request);
        // The header goes on a copy, so newRequest stays without Access-Token and the retry's
        // addHeader does not leave two values.
        Response response = chain.proceed(newRequest.newBuilder()
                .addHeader("Access-Token", TokenUtil.getAccessToken())
                .build());
        // Read before string(), which consumes and closes the body; each return below builds a new
        // body from content with this type.
        MediaType mediaType = response.body().contentType();
        //得到JSON返回数据的字符串
        String content = response.body().string();
        Timber.e(content);
        //判断token是否过期
        if (isTokenExpired(content)) {
            //同步请求方式，获取最新的Token
            BaseResponse<String> newResponse = getNewResponse();
            // null means no refresh token is stored, the refresh threw IOException, or its reply
            // was unsuccessful. The expired reply is then returned, and BaseApi clears the tokens.
            if (newResponse == null) {
                LogUtils.e("newResponse 为 null");
                return response.newBuilder()
                        .code(200)
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            } else {
                if (newResponse.getCode() == RequestStatus.SUCCESS) {
                    LogUtils.e("获取新accesstoken成功");
                    TokenUtil.saveToken(newResponse.getData());
                    //使用新的Token，创建新的请求
                    Request retryRequest = newRequest.newBuilder()
                            .addHeader("Access-Token", newResponse.getData())
                            .build();
                    // Returned as it is: its status is not set to 200 and it is not checked again,
                    // so each request refreshes at most once.
                    return chain.proceed(retryRequest);
                } else {
                    return response.newBuilder()
                            .code(200)
                            .body(ResponseBody.create(mediaType, content))
                            .build();
                }
            }
        }
        return response.newBuilder()
                .code(200)
                .body(ResponseBody.create(mediaType, content))
                .build();
    }

    /**
     * setEncodedQueryParameter replaces any value with the same name, so a caller's own
     * device_type or app_version is overwritten, not duplicated.
     */
    private static Request addParam(Request request) {
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder()
                .setEncodedQueryParameter("device_type", "android")
                .setEncodedQueryParameter("app_version", AppUtils.getAppVersionName());
        return request.newBuilder()
                .method(request.method(), request.body())
                .url(httpUrlBuilder.build())
                .build();
    }

    /**
     * 判断token是否过期
     *
     * @param content
     * @return true, 过期;
     */
    private boolean isTokenExpired(String content) {
        BaseResponse baseResponse;
        try {
            baseResponse = new Gson().fromJson(content, BaseResponse.class);
        } catch (JsonParseException e) {
            // Not JSON (an error page): not an expired token; the reply goes on to the converter.
            return false;
        }
        // Only 1001 triggers a refresh; 401 and 1002 pass straight through to BaseApi. An empty
        // body parses to null.
        if (baseResponse != null && baseResponse.getCode() == RequestStatus.ACCESS_LOSE) {
            return true;
        } else {
            return false;
        }
    }

    private BaseResponse<String> getNewResponse() {
        BaseResponse<String> responseBean = null;
        if (TokenUtil.getRefreshToken() == null || TokenUtil.getRefreshToken().equals("")) {
            return responseBean;
        }
        UserModelImpl userModel = new UserModelImpl();
        Call<BaseResponse<String>> call = userModel.refreshAccessToken();
        retrofit2.Response<BaseResponse<String>> response = null;
        try {
            // Blocks the intercepted request's thread until the refresh ends. No lock is held, so
            // requests that expire together each refresh on their own.
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response == null) return responseBean;
        responseBean = response.body();
        return responseBean;
    }

}
