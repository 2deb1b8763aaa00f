/*
 * Shows a paged, pull-to-refresh list of warehouses for the store id kept in shared preferences,
 * where tapping a row opens it for editing, swiping reveals a delete button guarded by a confirm
 * dialog, and the right-hand action adds a new one. Refresh and load-more set pageNo and ask the
 * presenter for that page. The presenter answers through the IWarehousesView callbacks, which
 * replace or append rows, show the empty or error state and close the refresh indicators. Click
 * positions index mList, so mList must stay aligned with the adapter's rows.
 */
package com.sytelor.sale.ui.home.weight;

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
import com.sytelor.sale.ui.home.adapter.WarehouseAdapter;
import com.sytelor.sale.ui.home.bean.WarehouseBean;
import com.sytelor.sale.ui.home.presenter.impl.WarehousesPresenterImpl;
import com.sytelor.sale.ui.home.view.IWarehousesView;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.MessageDialog;
import com.sytelor.sale.weight.other.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库
 */
public class WarehousesActivity extends BaseActivity<IWarehousesView, WarehousesPresenterImpl> implements IWarehousesView {


    /**
     * The three views are filled in by WarehousesActivity_ViewBinding, which looks them up by id.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_warehouse)
    MultipleStatusView msvWarehouse;
    @BindView(R.id.list_warehouse)
    RecyclerView warehouseRView;

    private WarehouseAdapter mAdapter;
    /**
     * One-based page last requested: reset to 1 on refresh, raised on load more, and lowered again
     * when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Backs click lookups by position; replaceList, addListAtEnd and deleteSuccess re-point it at
     * the current rows.
     */
    private List<WarehouseBean> mList = new ArrayList<>();
    /**
     * Kept as a field so the confirm handler can dismiss it and onDestroy can close it.
     */
    private MessageDialog deleteTipDialog;
    private String storeId;

    @Override
    public int layoutId() {
        return R.layout.activity_warehouses;
    }

    @Override
    public WarehousesPresenterImpl initPresenter() {
        return new WarehousesPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        // Read before any load, since the first autoRefresh in onResume already sends it with the
        // page request.
        storeId = SharedUtil.getString("store_id");
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, firing onRefresh, so page 1 is reloaded
        // after returning from the add or edit screen.
        smartRefreshLayout.autoRefresh();
    }

    private void loadData() {
        mPresenter.loadData(pageNo, storeId);
    }

    private void initRefreshLayout() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; loadError steps it back if this page fails.
                pageNo++;
                loadData();
            }
        });


        // The adapter starts on mList itself, so positions from the first rows already match
        // mList.
        mAdapter = new WarehouseAdapter(R.layout.item_of_warehouse, mList);
        warehouseRView.setLayoutManager(new LinearLayoutManager(mContext));
        // Lets rows swipe open to expose the delete button.
        warehouseRView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        warehouseRView.setAdapter(mAdapter);
        warehouseRView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is only valid while mList holds the same rows, in the same order,
                // as the adapter.
                WarehouseBean currentItem = mList.get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        AddWarehouseActivity.openActivity(mContext, currentItem.getId());
                        break;
                    case R.id.iv_delete:
                        showDeleteTipDialog(currentItem.getId(), position);
                        break;
                }
            }
        });

        msvWarehouse.showContent();
    }

    /**
     * 显示提示删除弹框
     */
    private void showDeleteTipDialog(String id, int position) {
        // A new dialog is built per request and replaces the field.
        deleteTipDialog = new MessageDialog(WarehousesActivity.this, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                // Loading stays up until deleteSuccess or deleteFailure calls dismissDialog.
                showLoading(true);
                deleteTipDialog.dismiss();
                // The position goes through the presenter and comes back to deleteSuccess, which
                // removes that row.
                mPresenter.deleteWarehouse(id, position);
            }

            @Override
            public void onCancel() {

            }
        });
        deleteTipDialog.setTip("确定删除当前仓库吗？");
        deleteTipDialog.show();
    }

    @Override
    public void onRightClick(View v) {
        // Passes null where a row tap passes the warehouse id.
        AddWarehouseActivity.openActivity(this, null);
    }

    @Override
    public void replaceList(List<WarehouseBean> list) {
        smartRefreshLayout.finishRefresh();
        this.mList = list;
        mAdapter.replaceData(mList);
        msvWarehouse.showContent();
    }

    @Override
    public void addListAtEnd(List<WarehouseBean> list, boolean isNoMoreData) {
        msvWarehouse.showContent();
        // Appends to the adapter and re-points mList at its data so indexes stay aligned (after a
        // delete mList already is the adapter's list, so appending to both would repeat rows).
        mAdapter.addData(list);
        this.mList = mAdapter.getData();

        // Tells the layout no further pages exist, so the footer shows that instead of loading
        // again.
        if (isNoMoreData) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        // Both indicators are closed because an empty result can answer either a refresh or a load
        // more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvWarehouse.showEmpty();
    }

    @Override
    public void loadError(String errorMsg, boolean flag) {
        smartRefreshLayout.finishRefresh();
        // The error may answer either kind of request, so both indicators are closed.
        smartRefreshLayout.finishLoadMore();

        ToastyHelper.normal(errorMsg);
        // A failed load more keeps the rows shown and asks for the same page next time.
        if (pageNo > 1) {
            pageNo--;
        } else {
            msvWarehouse.showError();
        }
    }

    @Override
    public void deleteSuccess(int position) {
        dismissDialog();
        ToastyHelper.success("删除成功");
        // The row is removed from the adapter, then mList is pointed at the adapter's data so
        // later positions match.
        mAdapter.remove(position);
        mList = mAdapter.getData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteFailure(String error) {
        dismissDialog();
        ToastyHelper.normal(error);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes a still-open dialog so its window is not left attached to a finished activity.
        if (null != deleteTipDialog) {
            if (deleteTipDialog.isShowing()) {
                deleteTipDialog.dismiss();
            }
            deleteTipDialog = null;
        }
    }

    /**
     * Starts the screen with no extras; the store id is read from shared preferences instead.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, WarehousesActivity.class));
    }
}
