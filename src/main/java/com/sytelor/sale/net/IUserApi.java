/*
 * Declares the account and session calls and a few shared services. Most take a query map and
 * return an Observable; the exceptions are noted on them.
 */
package com.sytelor.sale.net;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.ui.home.bean.HomeBean;
import com.sytelor.sale.ui.user.beans.RegisterBean;
import com.sytelor.sale.ui.user.beans.UserBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IUserApi {

    /**
     * The only call here with a JSON body: the Gson converter set in FrameRequest serializes the
     * RegisterBean.
     */
    @POST("invoicing/account/register")
    Observable<BaseResponse<UserBean>> register(@Body RegisterBean registerBean);

    @GET("invoicing/home/detail")
    Observable<BaseResponse<HomeBean>> getHomeData(@QueryMap HashMap<String, Object> params);

    @GET("basic/version/findDetail")
    Observable<BaseResponse<VersionBean>> refreshVersion(@QueryMap HashMap<String, Object> params);

    @GET("invoicing/account/permissions")
    Observable<BaseResponse<String[]>> getAccountPermissions(@QueryMap HashMap<String, Object> params);

    @GET("auth/login/3")
    Observable<BaseResponse<UserBean>> login(@QueryMap HashMap<String, Object> params);

    @GET
    Observable<BaseResponse<JSONObject>> logout(@Url String url, @QueryMap HashMap<String, Object> params);

    @POST("invoicing/account/resetPassword")
    Observable<BaseResponse<JSONObject>> changePassword(@QueryMap HashMap<String, Object> params);

    /**
     * Returns a plain Call rather than an Observable, so it can be run with execute() on the
     * current thread. TokenInterceptor.getNewResponse runs a Call of this type that way.
     */
    @GET
    Call<BaseResponse<String>> refreshAccessToken(@Url String url);

    @POST("invoicing/account/choose-store")
    Observable<BaseResponse<String[]>> loginChooseStore(@QueryMap HashMap<String, Object> params);

    /**
     * Sends a single multipart part, which the caller builds with its own name and body.
     */
    @Multipart
    @POST("basic/upload/single/jxc-picture")
    Observable<BaseResponse<String>> uploadImage(@Part MultipartBody.Part file);

    @GET("basic/sms/send/free/vericode")
    Observable<BaseResponse<JSONObject>> sendCode(@QueryMap HashMap<String, Object> params);

    @POST("invoicing/account/updatePassword")
    Observable<BaseResponse<JSONObject>> forgetPassword(@QueryMap HashMap<String, Object> params);

}
