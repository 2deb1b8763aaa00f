/*
 * Handles account requests through one IUserApi proxy: token refresh, image upload, verification
 * codes, registration, login, logout, password reset and change, home data, store choice,
 * permissions and the version check. Most methods take the common map from
 * FrameRequest.getAppParams(), add their keys and return the Disposable that BaseApi.dispose gives
 * for the Observable and callback. Three paths differ: refreshAccessToken returns a Retrofit Call
 * for the caller to run, uploadImage sends a multipart part instead of a map, and register sends
 * the RegisterBean itself. Token refresh and logout both build their URL from TokenUtil's refresh
 * token.
 */
package com.sytelor.sale.model.impl;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.IUserModel;
import com.sytelor.sale.net.IUserApi;
import com.sytelor.sale.network.BaseApi;
import com.sytelor.sale.network.FrameRequest;
import com.sytelor.sale.ui.home.bean.HomeBean;
import com.sytelor.sale.ui.user.beans.RegisterBean;
import com.sytelor.sale.ui.user.beans.UserBean;
import com.sytelor.sale.util.TokenUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class UserModelImpl implements IUserModel {

    /**
     * Final proxy built once in the constructor and read by every method.
     */
    private final IUserApi mApi;

    public UserModelImpl() {
        mApi = FrameRequest.getInstance().createRequest(IUserApi.class);
    }

    /**
     * The path is "auth/token/refresh/" followed by the refresh token as TokenUtil returns it. The
     * returned Call is not executed here, so the caller chooses between execute and enqueue, and
     * no callback or Disposable is involved.
     */
    @Override
    public Call<BaseResponse<String>> refreshAccessToken() {
        String url = "auth/token/refresh/" + TokenUtil.getRefreshToken();
        return mApi.refreshAccessToken(url);
    }

    /**
     * Wraps the file as a multipart part named "file", with the file's own name and a fixed
     * "image/jpg" media type, and sends no common parameters; the response data arrives as a
     * String.
     */
    @Override
    public Disposable uploadImage(File imageFile, DataCallback<String> callback) {
        //创建RequestBody对象，用来封装构建RequestBody
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpg"), imageFile);
        //最后创建一个MultiPart.Part,用来包装 文件类型的请求体
        MultipartBody.Part imageFilePart =
                MultipartBody.Part.createFormData(
                        "file",  //这里的key要和接口那边约定好，否则会上传不成功
                        imageFile.getName(), requestBody);

        Observable<BaseResponse<String>> observable = mApi.uploadImage(imageFilePart);
        return BaseApi.dispose(observable, callback);
    }

    @Override
    public Disposable sendCode(String phone, DataCallback<JSONObject> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("phone", phone);
        Observable<BaseResponse<JSONObject>> observable = mApi.sendCode(params);
        return BaseApi.dispose(observable, dataCallback);
    }

    @Override
    public Disposable register(RegisterBean registerBean, DataCallback<UserBean> beanDataCallback) {
        // The bean is handed to mApi as it is, and no common parameters from getAppParams are
        // added.
        Observable<BaseResponse<UserBean>> observable = mApi.register(registerBean);
        return BaseApi.dispose(observable, beanDataCallback);
    }

    @Override
    public Disposable login(String userName, String password, DataCallback<UserBean> beanDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // userName is sent as "account" and the password as "pwd", unlike forgetPassword and
        // changePassword, which use "password".
        params.put("account", userName);
        params.put("pwd", password);
        Observable<BaseResponse<UserBean>> observable = mApi.login(params);
        return BaseApi.dispose(observable, beanDataCallback);
    }

    @Override
    public Disposable logout(DataCallback<JSONObject> beanDataCallback) {

        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();

        // Uses the same token-in-path scheme as refreshAccessToken, and sends the common
        // parameters as well.
        String url = "auth/logout/" + TokenUtil.getRefreshToken();
        Observable<BaseResponse<JSONObject>> observable = mApi.logout(url, params);
        return BaseApi.dispose(observable, beanDataCallback);
    }

    @Override
    public Disposable forgetPassword(String phone, String code, String password, DataCallback<JSONObject> jsonObjectDataCallback) {

        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);

        Observable<BaseResponse<JSONObject>> observable = mApi.forgetPassword(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 修改密码
     */
    @Override
    public Disposable changePassword(String id, String oldPassword, String password, DataCallback<JSONObject> jsonObjectDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        params.put("id", id);
        // The old password goes under "rePassword"; the server checks it before taking the new one.
        params.put("rePassword", oldPassword);
        params.put("password", password);

        Observable<BaseResponse<JSONObject>> observable = mApi.changePassword(params);
        return BaseApi.dispose(observable, jsonObjectDataCallback);
    }

    /**
     * 获取首页数据
     */
    @Override
    public Disposable getHomeData(DataCallback<HomeBean> dataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        Observable<BaseResponse<HomeBean>> observable = mApi.getHomeData(params);
        return BaseApi.dispose(observable, dataCallback);
    }

    @Override
    public Disposable loginChooseStore(String storeId, DataCallback<String[]> stringDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // The storeId argument travels under the key "mainAccountId", and the response is an array
        // of strings.
        params.put("mainAccountId", storeId);
        Observable<BaseResponse<String[]>> observable = mApi.loginChooseStore(params);
        return BaseApi.dispose(observable, stringDataCallback);
    }

    /**
     * 获取账号权限列表
     */
    @Override
    public Disposable getAccountPermissions(DataCallback<String[]> stringDataCallback) {
        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // Needs no arguments beyond the common parameters.
        Observable<BaseResponse<String[]>> observable = mApi.getAccountPermissions(params);
        return BaseApi.dispose(observable, stringDataCallback);
    }

    @Override
    public Disposable refreshVersion(String version, DataCallback<VersionBean> versionBeanDataCallback) {

        HashMap<String, Object> params = FrameRequest.getInstance().getAppParams();
        // type and appType are both fixed at 2 on every check; only version varies with the
        // caller.
        params.put("type", 2);
        params.put("version", version);
        params.put("appType", 2);
        Observable<BaseResponse<VersionBean>> observable = mApi.refreshVersion(params);
        return BaseApi.dispose(observable, versionBeanDataCallback);
    }
}
