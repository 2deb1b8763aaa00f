/*
 * Drives the sign-up screen: it sends an SMS code for the entered phone, runs a 60-second
 * countdown on the send button, checks the form and submits it through RegisterPresenterImpl.
 * Results come back through the IRegisterView callbacks sendCodeSuccess, registerSuccess and
 * loadError, which this class implements. The countdown subscriber mCountDown is the shared state:
 * startTimer creates it, and onComplete, stopTimer or onDestroy dispose it. A successful
 * registration saves the account and tokens locally, then moves to the main screen.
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

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.sale.constants.HtmlUrlConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.base.AppManager;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.main.weight.WebActivity;
import com.sytelor.sale.ui.user.beans.RegisterBean;
import com.sytelor.sale.ui.user.beans.UserBean;
import com.sytelor.sale.ui.user.presenter.impl.RegisterPresenterImpl;
import com.sytelor.sale.ui.user.view.IRegisterView;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.util.TokenUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity<IRegisterView, RegisterPresenterImpl> implements IRegisterView {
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
    @BindView(R.id.et_shop_name)
    EditText etShopName;

    /**
     * Null until the first successful code send; once disposed, startTimer may build a new one.
     */
    private DisposableSubscriber<Long> mCountDown = null;
    private String phone = "";
    private String code = "";
    private String password = "";
    private String passwordAgain = "";
    private String shopName = "";

    @Override
    public RegisterPresenterImpl initPresenter() {
        return new RegisterPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViewAndData() {

    }

    @OnClick({R.id.tv_send, R.id.tv_register, R.id.tv_user_agreement, R.id.tv_personal_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendCode();
                break;
            case R.id.tv_register:
                toRegister();
                break;
            case R.id.tv_user_agreement:
                // Both legal links open the same WebActivity and differ only in the URL constant
                // passed.
                WebActivity.openActivity(this,HtmlUrlConstants.USER_AGREEMENT);
                break;
            case R.id.tv_personal_information:
                WebActivity.openActivity(this,HtmlUrlConstants.PERSONAL_INFORMATION);
                break;
        }
    }

    private void sendCode() {
        // Only emptiness is checked; a phone made only of spaces trims to empty and is rejected.
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastyHelper.normal("请先输入手机号码");
            return;
        }

        // The loading dialog is closed by sendCodeSuccess or loadError.
        showLoading(true);
        // The send button stays unclickable until the countdown ends or loadError calls
        // stopTimer. This keeps one code request in flight at a time.
        tvSend.setClickable(false);

        mPresenter.sendCode(phone);
    }

    @Override
    public void sendCodeSuccess() {
        // The countdown starts only after the send succeeds, so a failed request never locks the
        // button for 60 seconds.
        dismissDialog();
        ToastyHelper.normal("短信验证码发送成功");
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the countdown here stops ticks from reaching tvSend after the screen is gone.
        stopTimer();
    }

    //开始倒计时
    private void startTimer() {
        if (mCountDown != null && !mCountDown.isDisposed()) {
            return;
        }

        // The hint color marks the button as unavailable while counting; onComplete, onError and
        // stopTimer restore colorPrimary.
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.color_hint));

        mCountDown = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long number) {
                if (number != null) {
                    // number runs 0 to 59, so the label shows 60 down to 1 seconds left.
                    tvSend.setText(String.format(getString(R.string.get_code_after), 60 - number));
                }
            }

            @Override
            public void onError(Throwable t) {
                // On error the label shows a resend prompt instead of the first label, but the
                // button becomes usable again in both cases.
                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvSend.setText("重新发送");
            }

            @Override
            public void onComplete() {
                tvSend.setClickable(true);
                tvSend.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvSend.setText("获取验证码");

                // After onComplete, the subscriber does not report itself as disposed. Disposing
                // it here lets the guard in startTimer allow a later countdown.
                if (mCountDown != null && !mCountDown.isDisposed()) {
                    mCountDown.dispose();
                }
            }
        };

        // interval waits one second before its first tick, so the label changes to 60 after one
        // second; take(60) completes after the 60th tick, about 60 seconds in, which triggers
        // onComplete. Ticks are made on an io thread and delivered on the main thread because they
        // update tvSend.
        Flowable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCountDown);
    }

    //停止倒计时并恢复发送按钮
    private void stopTimer() {
        // The button is re-enabled even when no countdown exists, which undoes the lock set in
        // sendCode after a failed send.
        tvSend.setClickable(true);
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // The text is reset only when a live countdown is cancelled; otherwise the label is left
        // as it is.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
            tvSend.setText("获取验证码");
        }
    }

    private void toRegister() {

        // Fields are checked in form order, and the first empty one stops the attempt with its own
        // toast.
        phone = etPhone.getText().toString().trim();
        if (phone.equals("")) {
            ToastyHelper.normal("请输入手机号");
            return;
        }
        code = etCode.getText().toString().trim();
        if (code.equals("")) {
            ToastyHelper.normal("请输入验证码");
            return;
        }
        password = etPassword.getText().toString().trim();
        if (password.equals("")) {
            ToastyHelper.normal("请输入密码");
            return;
        }
        passwordAgain = etPasswordAgain.getText().toString().trim();
        if (passwordAgain.equals("")) {
            ToastyHelper.normal("请再次输入密码");
            return;
        }
        // Both values are trimmed first, so "abc " and "abc" count as equal and the trimmed
        // password is the one sent.
        if (!password.equals(passwordAgain)) {
            ToastyHelper.normal("密码不一致");
            return;
        }

        shopName = etShopName.getText().toString().trim();
        if (shopName.equals("")) {
            ToastyHelper.normal("请输入店铺名称");
            return;
        }

        RegisterBean bean = new RegisterBean();
        bean.setAvatar("");
        bean.setPhone(phone);
        bean.setCode(code);
        bean.setPwd(password);
        bean.setStoreName(shopName);

        showLoading(true);

        mPresenter.register(bean);
    }

    @Override
    public void registerSuccess(UserBean data) {
        // These are the keys SettingActivity reads for its account and store labels and clears in
        // logoutSuccess.
        SharedUtil.writeString("phone", data.getPhone());
        SharedUtil.writeString("store_name", data.getStoreName());
        SharedUtil.writeString("user_id", data.getId());
        SharedUtil.writeString("main_account_id", data.getMainAccountId());
        SharedUtil.writeInt("account_type", data.getAccountType());
        SharedUtil.writeString("avatar", data.getAvatar());

        TokenUtil.saveToken(data.getAccessToken());
        TokenUtil.saveRefreshToken(data.getRefreshToken());
        // Asks AppManager to close LoginActivity, then starts MainActivity and finishes this
        // screen, which leaves the main screen in front.
        AppManager.getInstance().killActivity(LoginActivity.class);
        dismissDialog();
        LogUtils.e(data.getId());
        ToastyHelper.success("注册成功");
        MainActivity.openActivity(this);
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(msg);
        stopTimer();
    }

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
}
