/*
 * Drives a password-reset screen. It asks the presenter to text a verification code to the entered
 * phone number, runs a 60-second countdown on the send button, and then submits phone, code and
 * new password. The presenter answers through sendCodeSuccess, changeSuccess or loadError. The
 * send button's clickability, colour and label are the state shared between sendCode, the
 * countdown subscriber and stopTimer. A countdown starts only after sendCodeSuccess, and every
 * loadError cancels a running one.
 */
package com.sytelor.sale.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.user.presenter.impl.ForgetPasswordPresenterImpl;
import com.sytelor.sale.ui.user.view.IForgetPasswordView;
import com.sytelor.sale.util.ToastyHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordView, ForgetPasswordPresenterImpl> implements IForgetPasswordView {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    /**
     * The current countdown subscriber. It is null before the first send, and once the countdown
     * ends or is stopped it is disposed, which startTimer treats as free to replace.
     */
    private DisposableSubscriber<Long> mCountDown = null;

    /**
     * Filled from the trimmed inputs on each send or submit, so these hold the last values read
     * rather than the live field contents.
     */
    private String phone = "";
    private String code = "";
    private String password = "";
    private String passwordAgain = "";

    @Override
    public int layoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ForgetPasswordPresenterImpl initPresenter() {
        return new ForgetPasswordPresenterImpl();
    }

    @Override
    public void initViewAndData() {
    }

    /**
     * Only the phone number is validated here. An empty or whitespace-only entry shows a prompt
     * and returns before the button is disabled.
     */
    private void sendCode() {
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastyHelper.normal("请先输入手机号码");
            return;
        }
        showLoading(true);
        // The send button stays unclickable until the countdown ends or fails, or loadError calls
        // stopTimer.
        tvSend.setClickable(false);
        mPresenter.sendCode(phone);
    }

    @Override
    public void sendCodeSuccess() {
        dismissDialog();
        ToastyHelper.normal("短信验证码发送成功");
        startTimer();
    }

    private void startTimer() {
        // Ignores the call while a countdown is still running, so a repeated success callback
        // cannot start a second timer on the same button.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            return;
        }
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.color_hint));
        mCountDown = new DisposableSubscriber<Long>() {

            @Override
            public void onNext(Long number) {
                if (number != null) {
                    // interval().take(60) emits 0 through 59, one per second, so the first tick
                    // after one second gives 60 - 0 = 60 and the last gives 60 - 59 = 1.
                    tvSend.setText(String.format(getString(R.string.get_code_after), 60 - number));
                }
            }

            @Override
            public void onError(Throwable t) {
                // On a timer error the button is re-enabled with a resend label instead of the
                // default one.
                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvSend.setText("重新发送");
            }

            @Override
            public void onComplete() {
                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvSend.setText("获取验证码");
                // Completion alone does not mark the subscriber disposed. Disposing here lets the
                // guard in startTimer allow the next countdown.
                if (mCountDown != null && !mCountDown.isDisposed()) {
                    mCountDown.dispose();
                }
            }
        };
        Flowable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io()) //子线程中去执行take()事件
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行subscribe()事件
                .subscribe(mCountDown);
    }

    /**
     * Re-enables the button and restores its colour on every call, but resets the label only while
     * a countdown is undisposed; otherwise the label is left as it is.
     */
    private void stopTimer() {
        tvSend.setClickable(true);
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        if (mCountDown!= null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
            tvSend.setText("获取验证码");
        }
    }

    /**
     * Checks phone, code, new password and repeat in that order and stops at the first empty one,
     * so only one prompt appears. The two passwords are compared after trimming.
     */
    private void toChange() {
        phone = etPhone.getText().toString().trim();
        if (phone.equals("")){
            ToastyHelper.normal("请输入手机号");
            return;
        }
        code = etCode.getText().toString().trim();
        if (code.equals("")){
            ToastyHelper.normal("请输入验证码");
            return;
        }
        password = etPassword.getText().toString().trim();
        if (password.equals("")){
            ToastyHelper.normal("请输入新密码");
            return;
        }
        passwordAgain = etPasswordAgain.getText().toString().trim();
        if (passwordAgain.equals("")){
            ToastyHelper.normal("请再次输入新密码");
            return;
        }

        if (!password.equals(passwordAgain)){
            ToastyHelper.normal("密码不一致");
            return;
        }

        showLoading(true);
        mPresenter.forgetPassword(phone, code, password);
    }

    @Override
    public void changeSuccess() {
        dismissDialog();
        ToastyHelper.success("修改成功");

        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // Shared by failed code sends and failed password changes. Either way stopTimer runs, so a
        // failed change also cancels a running countdown and re-enables the send button.
        dismissDialog();
        ToastyHelper.normal(msg);
        stopTimer();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendCode();
                break;
            case R.id.tv_confirm:
                toChange();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a running countdown so the interval stops updating this activity's views after
        // destruction.
        stopTimer();
    }

    /****************************************************界面跳转使用方法********************************************************/
    public static void openActivity(Context context) {
        final Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }
}
