/*
 * Screen for creating or editing a role: a role passed in the "BEAN" extra selects edit mode and
 * fills in its name and remark, otherwise a new role is added. On start it requests the permission
 * list; when the list arrives, edit mode sets the open flags from the role's codes and the list is
 * shown. Saving joins the ids of open permissions into one string and calls the presenter's add or
 * edit method, and saveSuccess or loadError dismisses the loading dialog.
 */
package com.sytelor.sale.ui.manage.weight;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.manage.adapter.PermissionAdapter;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;
import com.sytelor.sale.ui.manage.bean.PermissionBean;
import com.sytelor.sale.ui.manage.presenter.impl.AddOperatorManagementPresenterImpl;
import com.sytelor.sale.ui.manage.view.IAddOperatorManagementView;
import com.sytelor.sale.util.ToastyHelper;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddOperatorManagementActivity extends BaseActivity<IAddOperatorManagementView, AddOperatorManagementPresenterImpl> implements IAddOperatorManagementView {

    @BindView(R.id.tool_bar)
    TitleBar toolbar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.list_permission)
    RecyclerView permissionRView;

    private PermissionAdapter mAdapter;

    /**
     * Role being edited, read from the intent; null when adding.
     */
    private OperatorManagementBean mBean = null;

    private boolean isEdit = false;
    /**
     * Last trimmed values read by toSave.
     */
    private String name = "";
    private String remark = "";

    /**
     * Starts empty and backs the adapter; getPermissionListSuccess replaces it and toSave rereads
     * it from the adapter.
     */
    private List<PermissionBean> mList = new ArrayList<>();

    @Override
    public AddOperatorManagementPresenterImpl initPresenter() {
        return new AddOperatorManagementPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_operator_management;
    }

    @Override
    public void initViewAndData() {
        mBean = (OperatorManagementBean) getIntent().getSerializableExtra("BEAN");
        // Edit mode: isEdit always equals mBean != null.
        isEdit = mBean!=null;

        init();
        initRecyclerView();
        // The dialog stays until getPermissionListSuccess or loadError dismisses it.
        showLoading(true);
        mPresenter.getPermissionList();
    }

    private void init(){
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 300, e.g. a 12-character remark shows 12/300; this
                // watcher only displays the count.
                tvCount.setText(String.format("%d/300", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watcher is attached above, so setting the remark here also updates the counter.
        if (mBean!=null){
            toolbar.setTitle("修改角色");
            etName.setText(mBean.getRoleName());
            etRemark.setText(mBean.getRemark());
        }
    }

    private void initRecyclerView(){
        mAdapter = new PermissionAdapter(R.layout.item_of_permission,mList);
        // The list's layout manager refuses vertical scrolling.
        permissionRView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        permissionRView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_save})
    public void onClick() {
        toSave();
    }

    private void toSave(){
        name = etName.getText().toString().trim();
        remark = etRemark.getText().toString().trim();

        // An empty name stops the save before the dialog is shown; the remark may be empty.
        if (name.equals("")){
            ToastyHelper.normal("请输入角色名称");
            return;
        }

        showLoading(true);
        // The adapter's current data is read so open flags changed through the adapter are used.
        mList = mAdapter.getData();
        StringBuilder builder = new StringBuilder();
        // Each open permission adds its id plus a comma, so open ids 3 and 7 give "3,7," and no
        // open permission gives an empty string.
        for (PermissionBean bean:mList){
            if (bean.isOpen()){
                builder.append(bean.getId()+",");
            }
        }

        // Edit mode updates the role by mBean's id; add mode sends no id.
        if (isEdit){
            mPresenter.editOperatorManager(mBean.getId(),name,remark,builder.toString());
        }else {
            mPresenter.addOperatorManager(name, remark, builder.toString());
        }

    }

    @Override
    public void getPermissionListSuccess(List<PermissionBean> list) {
        dismissDialog();
        // Only in edit mode are the open flags reset from the role; when adding, the flags stay as
        // loaded. A switch is on when its code is one of the role's comma-separated codes; toSave
        // sends the ids of the switches that are on.
        if(mBean!=null){
            // Codes are split on commas without trimming, so "a,b" matches codes a and b, but "a,
            // b" yields " b", which does not match b.
            List<String> codes = Arrays.asList(mBean.getRoleCode().split(","));

            for (PermissionBean bean:list){
                if (codes.contains(bean.getCode())){
                    bean.setOpen(true);
                }else {
                    bean.setOpen(false);
                }
            }
        }
        // mList keeps the loaded list, and the adapter receives it through replaceData.
        mList = list;
        mAdapter.replaceData(list);
    }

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

    /**
     * A null bean opens the screen in add mode; a non-null bean opens edit mode.
     */
    public static void openActivity(Context context, OperatorManagementBean bean){
        Intent intent = new Intent(context,AddOperatorManagementActivity.class);
        intent.putExtra("BEAN",bean);
        context.startActivity(intent);
    }
}
