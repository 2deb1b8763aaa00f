/*
 * Shows a form that creates a warehouse, or edits one when an "ID" extra is given. In edit mode
 * the presenter loads the record, and getDataSuccess copies it into the fields and the default
 * switch. A click on the switch flips defaultType. toSave reads the trimmed fields, requires a
 * name, and passes them to the presenter together with the stored "store_id" and defaultType. The
 * presenter answers with saveSuccess, which closes the screen, or loadError, which shows the
 * message; both close the loading dialog that was opened before the request.
 */
package com.sytelor.sale.ui.home.weight;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.home.bean.WarehouseDetailBean;
import com.sytelor.sale.ui.home.presenter.impl.AddWarehousePresenterImpl;
import com.sytelor.sale.ui.home.view.IAddWarehouseView;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.hjq.bar.TitleBar;

/**
 * @Describe （新增仓库Activity）
 */
public class AddWarehouseActivity extends BaseActivity<IAddWarehouseView, AddWarehousePresenterImpl>
        implements IAddWarehouseView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_manager)
    EditText etManager;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.switch_button)
    Switch switchButton;
    @BindView(R.id.tool_bar)
    TitleBar toolBar;

    /**
     * getStringExtra can set this to null when no extra was given. It is passed unchanged to
     * saveWarehouse, both for a new warehouse and for an edit.
     */
    private String id = "";
    // 是否默认，0：默认，1：非默认
    private int defaultType = 0;

    @Override
    public AddWarehousePresenterImpl initPresenter() {
        return new AddWarehousePresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_warehouse;
    }

    @Override
    public void initViewAndData() {
        // The remark counter listener is attached before any data loads, so the remark that
        // getDataSuccess sets also updates the count.
        init();

        // StringUtils.isEmpty treats null like an empty string, so a missing extra and an empty id
        // both open the create form.
        id = getIntent().getStringExtra("ID");
        if (!StringUtils.isEmpty(id)) {
            toolBar.setTitle("修改仓库");
            // This dialog is closed by getDataSuccess or by loadError, whichever the presenter
            // calls.
            showLoading(true);
            mPresenter.getData(id);
        } else {
            toolBar.setTitle("新增仓库");
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 300; for example, 42 characters give "42/300".
                tvCount.setText(String.format("%d/300", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取仓库详情数据
     *
     * @param bean
     */
    @Override
    public void getDataSuccess(WarehouseDetailBean bean) {
        etName.setText(bean.getName());
        etNumber.setText(bean.getNumber());
        etAddress.setText(bean.getAddress());
        etManager.setText(bean.getUserName());
        etPhone.setText(bean.getTelephone());
        etRemark.setText(bean.getRemarks());

        // setChecked does not fire the click handler, so loading the record sets the switch
        // without flipping defaultType again. The switch is checked exactly when the value is 0.
        defaultType = bean.getDefaultType();
        if (defaultType == 0) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        dismissDialog();
    }

    /**
     * 保存仓库信息成功
     */
    @Override
    public void saveSuccess() {
        dismissDialog();
        ToastyHelper.success("保存成功");
        finish();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @OnClick({R.id.tv_save, R.id.switch_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // 保存数据
            case R.id.tv_save:
                toSave();
                break;
            // 是否默认
            case R.id.switch_button:
                // Each click swaps defaultType between 0 and 1; the switch's own checked state is
                // never read.
                if (defaultType == 0) {
                    defaultType = 1;
                } else {
                    defaultType = 0;
                }
                break;
        }
    }

    /**
     * 保存数据
     */
    private void toSave() {
        // Every field is trimmed, so a name made only of spaces counts as empty in the check
        // below.
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String manager = etManager.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();

        if (name.equals("")) {
            ToastyHelper.normal("请输入仓库名称");
            return;
        }

        // Only the name is required; the other values may be empty strings. "store_id" is the key
        // that HomeFragment writes after loading the home data.
        showLoading(true);
        mPresenter.saveWarehouse(SharedUtil.getString("store_id"), id, name, number, address, manager, phone, remark, defaultType);
    }

    /**
     * 打开Activity
     *
     * @param context
     * @param id
     */
    public static void openActivity(Context context, String id) {
        // The id travels as the "ID" extra read in initViewAndData; null or an empty string opens
        // the create form.
        Intent intent = new Intent(context, AddWarehouseActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}
