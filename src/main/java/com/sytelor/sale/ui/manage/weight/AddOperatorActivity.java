/*
 * Screen for adding an operator: reads an id from the launching intent, validates the phone and
 * password typed in, and asks AddOperatorPresenterImpl to add the operator. A loading dialog is
 * shown before the request and dismissed by addSuccess, which also closes the screen, or by
 * loadError, which shows the message.
 */
package com.sytelor.sale.ui.manage.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.manage.presenter.impl.AddOperatorPresenterImpl;
import com.sytelor.sale.ui.manage.view.IAddOperatorView;
import com.sytelor.sale.util.StringUtil;
import com.sytelor.sale.util.ToastyHelper;

public class AddOperatorActivity extends BaseActivity<IAddOperatorView, AddOperatorPresenterImpl> implements IAddOperatorView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Replaced in initViewAndData by the "ID" extra, which is null when the intent lacks it.
     */
    private String id = "";

    @Override
    public AddOperatorPresenterImpl initPresenter() {
        return new AddOperatorPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_operator;
    }

    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        if (view.getId()==R.id.tv_save){
            toSave();
        }
    }

    private void toSave(){
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // Checks stop at the first failure: empty phone, then phone format via
        // StringUtil.isMobileNO, then empty password; input is trimmed first, so a field of only
        // spaces counts as empty.
        if (phone.equals("")){
            ToastyHelper.normal("请输入操作员手机号码");
            return;
        }

        if (!StringUtil.isMobileNO(phone)){
            ToastyHelper.normal("手机号码格式不正确");
            return;
        }

        if (password.equals("")){
            ToastyHelper.normal("请输入操作员登录密码");
            return;
        }

        showLoading(true);
        // Only id, phone and password come from this screen; the name sent is an empty string.
        mPresenter.addOperator(id,phone,"",password);
    }

    @Override
    public void addSuccess() {
        dismissDialog();
        ToastyHelper.success("添加成功");
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    /**
     * The id given here is the one forwarded with each save.
     */
    public static void openActivity(Context context,String id){
        Intent intent = new Intent(context, AddOperatorActivity.class);
        intent.putExtra("ID",id);
        context.startActivity(intent);
    }
}
