package com.sytelor.sale.model;

import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.ui.home.bean.HomeBean;
import com.sytelor.sale.ui.user.beans.RegisterBean;
import com.sytelor.sale.ui.user.beans.UserBean;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Account calls. Most return a Disposable and report results through DataCallback.
 * refreshAccessToken is the exception: it returns a Retrofit Call and takes no callback. Nothing
 * is sent until the caller executes or enqueues that Call, and the caller reads the BaseResponse
 * itself. getAccountPermissions and loginChooseStore both deliver their result as a String array.
 */
public interface IUserModel {

    /**
     * 获取验证码
     *
     * @param phone    电话
     * @param callback 回调
     */
    Disposable sendCode(String phone, DataCallback<JSONObject> callback);

    /**
     * 用户注册
     */
    Disposable register(RegisterBean registerBean, DataCallback<UserBean> callback);

    /**
     * 用户登陆
     *
     * @param phone    手机号
     * @param password 密码
     * @param callback 回调
     */
    Disposable login(String phone, String password, DataCallback<UserBean> callback);

    /**
     * 刷新版本
     *
     * @param version  版本号
     * @param callback 回调
     */
    Disposable refreshVersion(String version, DataCallback<VersionBean> callback);

    /**
     * 忘记密码
     *
     * @param phone    电话
     * @param code     验证码
     * @param password 密码
     * @param callback 回调
     */
    Disposable forgetPassword(String phone, String code, String password, DataCallback<JSONObject> callback);

    /**
     * 修改密码
     *
     * @param id          账号id
     * @param oldPassword 旧密码
     * @param password    密码
     * @param callback    回调
     */
    Disposable changePassword(String id, String oldPassword, String password, DataCallback<JSONObject> callback);

    /**
     * 刷新token
     */
    Call<BaseResponse<String>> refreshAccessToken();

    /**
     * 登出
     */
    Disposable logout(DataCallback<JSONObject> callback);

    /**
     * 获取首页数据
     *
     * @param callback 回调
     */
    Disposable getHomeData(DataCallback<HomeBean> callback);

    /**
     * 上传图片
     *
     * @param file     文件
     * @param callback 回调
     */
    Disposable uploadImage(File file, DataCallback<String> callback);

    /**
     * 获取账号权限
     *
     * @param callback 回调
     */
    Disposable getAccountPermissions(DataCallback<String[]> callback);

    /**
     * 多店登陆
     */
    Disposable loginChooseStore(String storeId, DataCallback<String[]> callback);
}
