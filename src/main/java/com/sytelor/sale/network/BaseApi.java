/*
 * Subscribes a Retrofit Observable and turns each reply into one call on a DataCallback. The
 * request runs on the io scheduler, and results arrive on the Android main thread. The server's
 * code chooses the outcome: success, an error, or a forced logout that clears tokens and posts a
 * NO_ROOT event on EventBus. Every thrown error is reported with the ABNORMAL code.
 */
package com.sytelor.sale.network;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonParseException;
import com.sytelor.sale.beans.BaseResponse;
import com.sytelor.sale.beans.EventBean;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.constants.EventConstants;
import com.sytelor.sale.constants.RequestStatus;
import com.sytelor.sale.util.TokenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class BaseApi {

    /**
     * Returns the Disposable so the caller can cancel; after disposal no callback runs.
     */
    public static <T> Disposable dispose(Observable<BaseResponse<T>> observable, final DataCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<T>>() {
                    @Override
                    public void accept(@NonNull BaseResponse<T> response) {
                        LogUtils.e(response.getMessage());
                        switch (response.getCode()) {
                            case RequestStatus.SUCCESS:
                                callback.onSuccess(response.getData(), response.getMessage());
                                break;
                            case RequestStatus.NO_ROOT:
                            case RequestStatus.ACCESS_LOSE:
                            case RequestStatus.REFRESH_LOSE:
                                // Tokens are cleared before the callback and the event run, so
                                // anything they trigger already sees the signed-out state.
                                TokenUtil.clearToken();
                                callback.onError(response.getCode(), "登录超时，请重新登录");
                                EventBean bean = new EventBean();
                                bean.setType(EventConstants.NO_ROOT);
                                EventBus.getDefault().post(bean);
                                break;
                            // A server-sent ABNORMAL shows the same fixed text as the error
                            // handler, so the server's own message is not shown.
                            case RequestStatus.ABNORMAL:
                                callback.onError(response.getCode(), "网络延迟，请稍后重试");
                                LogUtils.e(response.getMessage());
                                break;
                            default:
                                callback.onError(response.getCode(), response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // RxJava 2 also routes here an exception thrown by the success consumer, so an
                    // exception inside a callback is reported as ABNORMAL too.
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                        // All three branches send the same code and text; only the logged reason
                        // differs. TokenInterceptor rewrites most replies to status 200, so an
                        // HttpException comes from a reply it leaves as is, such as a retried
                        // request.
                        if (throwable instanceof IOException || throwable instanceof HttpException) { //网络错误
                            callback.onError(RequestStatus.ABNORMAL, "网络延迟，请稍后重试");
                            LogUtils.e("网络请求失败");
                        } else if (throwable instanceof JsonParseException) {
                            callback.onError(RequestStatus.ABNORMAL, "网络延迟，请稍后重试");
                            LogUtils.e("数据解析出错");
                        } else {
                            callback.onError(RequestStatus.ABNORMAL, "网络延迟，请稍后重试");
                            LogUtils.e(throwable.getMessage());
                        }
                    }
                });
    }
}
