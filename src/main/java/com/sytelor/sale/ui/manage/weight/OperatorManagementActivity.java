/*
 * Screen that lists operator roles in a pull-to-refresh list and lets the user delete or edit a
 * row, or add an operator to it. Loading goes through the presenter: a refresh calls
 * getOperatorManagerList, and getDataSuccess or loadError then fills the adapter or switches the
 * status view. Deleting runs from a confirm dialog to deleteOperatorManager, then to
 * deleteOperatorManagerSuccess or deleteOperatorManagerFailure. mList is shared by the click
 * handler and these callbacks, and it must match the adapter's row order because clicks index it
 * by adapter position.
 */
package com.sytelor.sale.ui.manage.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.manage.adapter.OperatorManagementAdapter;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;
import com.sytelor.sale.ui.manage.presenter.impl.OperatorManagementPresenterImpl;
import com.sytelor.sale.ui.manage.view.IOperatorManagementView;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.MessageDialog;
import com.sytelor.sale.weight.other.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作员管理
 */
public class OperatorManagementActivity extends BaseActivity<IOperatorManagementView,OperatorManagementPresenterImpl> implements IOperatorManagementView {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.msv_operator)
    MultipleStatusView msvOperator;
    @BindView(R.id.list_operator_management)
    RecyclerView operatorManagementRView;
    private OperatorManagementAdapter mAdapter;
    private List<OperatorManagementBean> mList = new ArrayList<>();
    /**
     * Kept as a field so onConfirm can dismiss the dialog it belongs to.
     */
    private MessageDialog deleteTipDialog;

    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void openActivity(Context context){
        Intent intent = new Intent(context, OperatorManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_operator_management;
    }


    @Override
    public OperatorManagementPresenterImpl initPresenter() {
        return new OperatorManagementPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the listener set in initRefreshLayout, so the list reloads every time
        // the screen comes back, including when the edit or add screens close.
        refreshLayout.autoRefresh();
    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getOperatorManagerList();
            }
        });

        mAdapter = new OperatorManagementAdapter(R.layout.item_of_operator_management,mList);
        operatorManagementRView.setLayoutManager(new LinearLayoutManager(mContext));
        operatorManagementRView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        operatorManagementRView.setAdapter(mAdapter);
        operatorManagementRView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row child clicks work as follows: delete asks for confirmation, edit passes the
                // whole bean, and add-operator passes only the row id. Any other child id is
                // ignored.
                OperatorManagementBean bean = mList.get(position);
                switch (view.getId()){
                    case R.id.iv_delete:
                        showDeleteTipDialog(bean.getId(),position);
                        break;
                    case R.id.tv_edit:
                        AddOperatorManagementActivity.openActivity(mContext,bean);
                        break;
                    case R.id.tv_add_operator:
                        AddOperatorActivity.openActivity(mContext,bean.getId());
                        break;
                }
            }
        });
        // Content is shown before the first load, and getDataSuccess or loadError later switches
        // it to empty, content or error.
        msvOperator.showContent();
    }

    public void showDeleteTipDialog(String id,int position){
        deleteTipDialog = new MessageDialog(this, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                OperatorManagementActivity.this.showLoading(true);
                // The position goes to the presenter and comes back so
                // deleteOperatorManagerSuccess removes the same row.
                mPresenter.deleteOperatorManager(id,position);
                deleteTipDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        deleteTipDialog.setTip("确认删除当前角色吗？");
        deleteTipDialog.show();
    }

    @Override
    public void deleteOperatorManagerSuccess(int position) {
        dismissDialog();
        ToastyHelper.success("删除成功");
        // The row is removed by the position captured when the dialog opened. mList then points at
        // the adapter's own data so later clicks index the same list. When the last row goes, the
        // empty view shows.
        mAdapter.remove(position);
        mList = mAdapter.getData();
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()){
            msvOperator.showEmpty();
        }
    }

    @Override
    public void deleteOperatorManagerFailure(String msg) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }

    @Override
    public void onRightClick(View view) {
        // Passes null where the edit click passes the row's bean.
        AddOperatorManagementActivity.openActivity(this,null);
    }

    @Override
    public void getDataSuccess(List<OperatorManagementBean> datas) {
        // An empty result shows the empty view rather than an error, and the refresh animation
        // ends in both cases.
        if (datas.isEmpty()){
            msvOperator.showEmpty();
        }else {
            msvOperator.showContent();
        }
        refreshLayout.finishRefresh();
        // mList is reassigned before replaceData so click positions look up the rows just shown.
        mList = datas;
        mAdapter.replaceData(mList);
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // The adapter's data is not cleared here, and the message goes to a toast.
        refreshLayout.finishRefresh();
        msvOperator.showError();
        ToastyHelper.normal(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.cancelDisposable();
    }
}
