/*
 * Runs the login screen. On start it asks the presenter about a newer app version, which can show
 * an update dialog and, on first launch, an agreement dialog that must be accepted or the app
 * exits. Logging in sends the trimmed phone and password to the presenter and saves the returned
 * tokens. The user then goes to store selection when the account has stores, or to the main screen
 * after the profile is written to shared preferences. The "first_start" preference, cleared only
 * when the agreement is accepted, links the dialogs across launches.
 */
package com.sytelor.sale.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.AppManager;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.beans.UserBean;
import com.sytelor.sale.ui.user.presenter.impl.LoginPresenterImpl;
import com.sytelor.sale.ui.user.view.ILoginView;
import com.sytelor.sale.util.AppMarketUtil;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.SystemUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.util.TokenUtil;
import com.sytelor.sale.weight.dialog.AgreementDialog;
import com.sytelor.sale.weight.dialog.UpdateVersionDialog;

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenterImpl> implements ILoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Both dialogs are dismissed in onDestroy. The agreement dialog is reused once built, while
     * the update dialog is rebuilt on every version result.
     */
    private AgreementDialog agreementDialog;
    private UpdateVersionDialog updateVersionDialog;

    private String phone = "";
    private String password = "";

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenterImpl initPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Any exception from reading the version name or calling the presenter is only printed.
        // The screen still opens, but when the presenter call is not reached, no version or
        // agreement dialog follows.
        try {
            LogUtils.e(SystemUtil.getVersionName(this));
            mPresenter.refreshVersion(SystemUtil.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新版本成功
     *
     * @param bean 版本信息
     */
    @Override
    public void refreshVersionSuccess(VersionBean bean) {
        // A null bean or a renewal value of 3 skips the update dialog. Any other value shows it,
        // and the agreement check then waits until the user cancels that dialog.
        if (bean != null && bean.getRenewal() != 3) {
            updateVersionDialog = new UpdateVersionDialog(this, new UpdateVersionDialog.UVDListener() {
                @Override
                public void onConfirm() {
                    AppMarketUtil.gotoMarket(LoginActivity.this);
                }

                @Override
                public void onCancel() {
                    //如果是第一次进来
                    if (SharedUtil.getBoolean("first_start", true)) {
                        showAgreementDialog();
                    }
                }
            });
            updateVersionDialog.setTitle(bean.getTitle());
            updateVersionDialog.setTip(bean.getContent());

            // A value of 1 hides the cancel button, so the market link is the only way forward and
            // the agreement dialog is not reached from this path. The dialog is non-cancelable in
            // both branches, so the back key cannot dismiss it.
            if (bean.getRenewal() == 1) {//强制更新
                updateVersionDialog.setCancelable(false);
                updateVersionDialog.setCancelVisibility(false);
            } else {//否则可选更新
                updateVersionDialog.setCancelable(false);
                updateVersionDialog.setCancelVisibility(true);
            }
            updateVersionDialog.show();
        } else {
            //如果是第一次进来
            if (SharedUtil.getBoolean("first_start", true)) {
                showAgreementDialog();
            }
        }
    }

    private void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this, new AgreementDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    // Accepting clears the first-start flag, so later launches skip the dialog;
                    // declining exits the whole app.
                    SharedUtil.writeBoolean("first_start", false);
                }

                @Override
                public void onCancel() {
                    AppManager.getInstance().appExit();
                }
            });
        }
        agreementDialog.show();
    }

    private void toLogin() {
        phone = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (phone.equals("")){
            ToastyHelper.normal("请输入手机号");
            return;
        }
        if (password.equals("")){
            ToastyHelper.normal("请输入密码");
            return;
        }

        showLoading(true);

        mPresenter.login(phone, password);
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        dismissDialog();
        ToastyHelper.success("登录成功");

        // Tokens are stored before the routing below, so they are saved whichever screen opens
        // next.
        TokenUtil.saveToken(userBean.getAccessToken());
        TokenUtil.saveRefreshToken(userBean.getRefreshToken());

        // With at least one store, this screen stays open and the whole user bean goes to
        // ChooseStoreActivity. Only the no-store branch writes the profile here and finishes this
        // screen.
        if (userBean.getStores() != null && !userBean.getStores().isEmpty()) {
            //跳转到选择门店界面
            ChooseStoreActivity.openActivity(this, userBean);
        } else {
            SharedUtil.writeString("phone", userBean.getPhone());
            SharedUtil.writeString("store_name", userBean.getStoreName());
            SharedUtil.writeString("main_account_id", userBean.getMainAccountId());
            SharedUtil.writeString("user_id", userBean.getId());
            SharedUtil.writeInt("account_type", userBean.getAccountType());
            SharedUtil.writeString("avatar", userBean.getAvatar());
            MainActivity.openActivity(this);
            finish();
        }
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        // There is no timer to stop here, so a failure only clears the loading dialog and shows
        // the message.
        ToastyHelper.normal(msg);
    }

    @OnClick({R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                RegisterActivity.openActivity(this);
                break;
            case R.id.tv_forget_pwd:
                ForgetPasswordActivity.openActivity(this);
                break;
            case R.id.tv_login:
                toLogin();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissed so the dialog windows do not outlive the destroyed activity.
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }
        if (updateVersionDialog != null) {
            updateVersionDialog.dismiss();
            updateVersionDialog = null;
        }
    }

    /****************************************************界面跳转使用方法********************************************************/
    public static void openActivity(Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
