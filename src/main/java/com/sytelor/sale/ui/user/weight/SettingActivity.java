/*
 * Shows the settings screen: account phone, store name and app version, plus entries for changing
 * the password, calling a support line, logging out and opening the two legal pages. The phone and
 * store name come from the same SharedUtil keys that RegisterActivity writes at sign-up. Logout
 * asks for confirmation in a reused MessageDialog and calls SettingPresenterImpl. On logoutSuccess
 * it wipes those keys and the tokens before returning to LoginActivity. Opening and closing play a
 * paired left-side animation.
 */
package com.sytelor.sale.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.sale.constants.HtmlUrlConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.base.AppManager;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.main.weight.WebActivity;
import com.sytelor.sale.ui.user.presenter.impl.SettingPresenterImpl;
import com.sytelor.sale.ui.user.view.ISettingView;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.SystemUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.util.TokenUtil;
import com.sytelor.sale.weight.dialog.MessageDialog;

public class SettingActivity extends BaseActivity<ISettingView, SettingPresenterImpl> implements ISettingView {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Built on first use by showLogoutDialog and reused for later taps.
     */
    private MessageDialog logoutDialog;

    @Override
    public SettingPresenterImpl initPresenter() {
        return new SettingPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViewAndData() {
        // Enter animation, paired with the exit animation set in finish.
        overridePendingTransition(R.anim.dialog_left_in, 0);
        // If reading the version name throws, the stack trace is printed and the label keeps its
        // layout text.
        try {
            tvVersion.setText("v" + SystemUtil.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String account = SharedUtil.getString("phone");
        // An empty or missing value leaves the label's layout text in place.
        if (!StringUtils.isEmpty(account)) {
            tvAccount.setText(account);
        }

        String storeName = SharedUtil.getString("store_name");
        if (!StringUtils.isEmpty(storeName)) {
            tvStoreName.setText(storeName);
        }
    }

    @Override
    public void onRightClick(View v) {
        finish();
    }

    @OnClick({R.id.ll_shop_manage, R.id.ll_change_password, R.id.ll_help, R.id.tv_logout, R.id.tv_user_agreement, R.id.tv_personal_information})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_password:
                ChangePasswordActivity.openActivity(this);
                break;
            case R.id.ll_help:
                toCall();
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.tv_user_agreement:
                WebActivity.openActivity(this,HtmlUrlConstants.USER_AGREEMENT);
                break;
            case R.id.tv_personal_information:
                WebActivity.openActivity(this,HtmlUrlConstants.PERSONAL_INFORMATION);
                break;
        }
    }

    private void toCall() {
        //打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the dialer with the number; the user still places the call, so no
        // call permission is needed.
        Uri data = Uri.parse("tel:" + "400 555 0100");
        intent.setData(data);
        startActivity(intent);
    }

    private void showLogoutDialog() {
        // The dialog and its listener are created once; later taps show the same instance.
        if (logoutDialog == null) {
            logoutDialog = new MessageDialog(this, new MessageDialog.MDListener() {
                @Override
                public void onConfirm() {
                    // The confirm dialog is dismissed first; the loading dialog shown next is
                    // closed by logoutSuccess or loadError.
                    logoutDialog.dismiss();
                    showLoading(true);
                    mPresenter.logout();
                }

                @Override
                public void onCancel() {

                }
            });
            logoutDialog.setTip("您确定要退出登录吗");
        }
        logoutDialog.show();
    }

    @Override
    public void logoutSuccess() {
        // Keys are overwritten with empty strings and -1 instead of being removed, so readers such
        // as initViewAndData see empty values and skip them. store_id is cleared as well, though
        // registration does not set it.
        SharedUtil.writeString("phone", "");
        SharedUtil.writeString("store_name", "");
        SharedUtil.writeString("user_id", "");
        SharedUtil.writeString("main_account_id", "");
        SharedUtil.writeInt("account_type", -1);
        SharedUtil.writeString("avatar", "");
        SharedUtil.writeString("store_id", "");

        TokenUtil.clearToken();

        dismissDialog();
        ToastyHelper.success("退出登录成功");
        AppManager.getInstance().killAllWithoutOne(LoginActivity.class);
        LoginActivity.openActivity(this);
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // A failed logout only closes the loading dialog and shows the message; the stored account
        // data and tokens stay as they were.
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it replaces the default transition for
        // this close.
        super.finish();
        overridePendingTransition(0, R.anim.dialog_left_out);
    }

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
