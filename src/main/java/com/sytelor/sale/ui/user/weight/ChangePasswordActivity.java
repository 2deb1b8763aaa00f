/*
 * Lets a logged-in user change their password. Tapping confirm reads and trims the three fields
 * and stops with a toast at the first empty or mismatched value. Otherwise it shows a loading
 * dialog and asks the presenter to change the password for the stored user id. The presenter
 * answers through changeSuccess, which closes the screen, or through loadError, which dismisses
 * the dialog and shows the message so the user can retry.
 */
package com.sytelor.sale.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.user.presenter.impl.ChangePasswordPresenterImpl;
import com.sytelor.sale.ui.user.view.IChangePasswordView;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;

/**
 * @功能描述 修改密码
 */
public class ChangePasswordActivity extends BaseActivity<IChangePasswordView, ChangePasswordPresenterImpl> implements IChangePasswordView {


    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    /**
     * These hold the last values read by toChange and are overwritten on every confirm tap;
     * nothing else in this class reads them.
     */
    private String oldPassword = "";
    private String newPassword = "";
    private String passwordAgain = "";

    @Override
    public int layoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initViewAndData() {

    }

    @Override
    public ChangePasswordPresenterImpl initPresenter() {
        return new ChangePasswordPresenterImpl();
    }


    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                toChange();
                break;
        }
    }


    private void toChange() {
        oldPassword = etOldPassword.getText().toString().trim();
        newPassword = etNewPassword.getText().toString().trim();
        passwordAgain = etPasswordAgain.getText().toString().trim();
        // Checks run in field order, so only the first problem is shown. Because the input is
        // trimmed, a field holding only spaces counts as empty.
        if (oldPassword.equals("")) {
            ToastyHelper.normal("请输入旧密码");
            return;
        }
        if (newPassword.equals("")) {
            ToastyHelper.normal("请输入新密码");
            return;
        }
        if (passwordAgain.equals("")) {
            ToastyHelper.normal("请再次输入新密码");
            return;
        }
        // The comparison is made after trimming, so "abc " and "abc" count as equal, and "abc" is
        // what gets sent.
        if (!newPassword.equals(passwordAgain)) {
            ToastyHelper.normal("密码不一致");
            return;
        }
        showLoading(true);
        // The user id is read from shared preferences under user_id, which ChooseStoreActivity
        // fills with the chosen store's id.
        mPresenter.changePassword(SharedUtil.getString("user_id"), oldPassword, newPassword);
    }

    @Override
    public void changeSuccess() {
        dismissDialog();
        ToastyHelper.success("修改成功");
        finish();
    }

    @Override
    public void loadError(String msg, boolean error) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }
}
