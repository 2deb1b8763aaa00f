/*
 * Lists roles. Each row shows the role name, an optional remark and a nested, non-scrolling list
 * of its sub-account operators built with OperatorAdapter. Tapping an operator's delete icon
 * records the role id, operator id and position, asks for confirmation in a MessageDialog, shows a
 * loading dialog and calls HomeModelImpl.deleteOperator. On success the operator is removed from
 * that role's list and every row is redrawn; on error the server message is shown as a toast.
 * Requests are kept in a CompositeDisposable that the owner clears through cancelDisposable.
 */
package com.sytelor.sale.ui.manage.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.callback.DataCallback;
import com.sytelor.sale.model.impl.HomeModelImpl;
import com.sytelor.sale.ui.manage.bean.OperatorBean;
import com.sytelor.sale.ui.manage.bean.OperatorManagementBean;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.MessageDialog;
import com.xwc.imageselector.utils.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OperatorManagementAdapter extends BaseQuickAdapter<OperatorManagementBean, BaseViewHolder> {
    /**
     * convert binds this field again to the nested list of whichever row it is binding, so it
     * always refers to the last row bound.
     */
    @BindView(R.id.list_operator)
    RecyclerView operatorRView;

    private OperatorAdapter mAdapter;
    /**
     * After a tap, this points at the sub-account list of the role that was tapped, and
     * deleteSuccess removes the operator from that list.
     */
    private List<OperatorBean> mList = new ArrayList<>();

    protected CompositeDisposable disposable = new CompositeDisposable();
    private HomeModelImpl mModel = new HomeModelImpl();
    /**
     * currPosition and currId are kept from the tap until the delete callback, so only one pending
     * deletion is tracked at a time.
     */
    private int currPosition = 0;
    private String currId = "";

    public OperatorManagementAdapter(int layoutResId, List<OperatorManagementBean> data) {
        super(R.layout.item_of_operator_management, data);
    }

    private String roleId = "";

    @Override
    protected void convert(BaseViewHolder helper, OperatorManagementBean item) {
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.tv_add_operator)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.tv_name, item.getRoleName())
                .setText(R.id.tv_remark, item.getRemark());

        if (StringUtils.isEmpty(item.getRemark())) {
            // In BaseViewHolder, setGone(id, false) hides the view, so the remark disappears when
            // it is null or empty.
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true);
        }

        // If a role has no sub-accounts (null or empty list), the divider, the operator header and
        // the nested list are hidden.
        if (item.getSubAccounts() == null || item.getSubAccounts().isEmpty()) {
            helper.setGone(R.id.v_operator, false)
                    .setGone(R.id.ll_operator, false)
                    .setGone(R.id.list_operator, false);
        } else {
            helper.setGone(R.id.v_operator, true)
                    .setGone(R.id.ll_operator, true)
                    .setGone(R.id.list_operator, true);
            // A new nested adapter is created on every bind and wraps the bean's own list, so
            // removing from mList also changes the bean.
            mAdapter = new OperatorAdapter(R.layout.item_of_operator, item.getSubAccounts());
            // Vertical scrolling is turned off so the nested list scrolls with the outer list
            // instead of on its own.
            LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            operatorRView.setLayoutManager(manager);
            operatorRView.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // These values are read when the icon is tapped, from the item captured when
                    // the row was bound.
                    mList = item.getSubAccounts();
                    roleId = item.getId();
                    OperatorBean bean = mList.get(position);
                    LogUtils.e(bean);
                    currPosition = position;
                    currId = bean.getId();
                    showDeleteTipDialog();
                }
            });
        }

    }


    private MessageDialog deleteTipDialog;

    private void showDeleteTipDialog() {
        deleteTipDialog = new MessageDialog(mContext, new MessageDialog.MDListener() {
            @Override
            public void onConfirm() {
                showLoading(true);
                deleteTipDialog.dismiss();
                toDelete();
            }

            @Override
            public void onCancel() {

            }
        });
        deleteTipDialog.setTip("确认删除当前操作员吗？");
        deleteTipDialog.show();
    }

    private void toDelete() {
        // The request is added to the disposable so that cancelDisposable can stop it and its
        // callbacks.
        disposable.add(mModel.deleteOperator(roleId, currId, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data, String msg) {
                deleteSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                ToastyHelper.normal(msg);
            }
        }));
    }

    private void deleteSuccess() {
        dismissDialog();
        ToastyHelper.success("删除成功");
        // For example, if a role has operators [A, B, C] and B at position 1 is deleted, the list
        // becomes [A, C]; notifyDataSetChanged then rebinds every row, which rebuilds each nested
        // adapter from the updated lists.
        mList.remove(currPosition);
        notifyDataSetChanged();

    }

    private AlertDialog mLoadingDialog;

    /**
     * The dialog is built only once and reused, so isCancelable takes effect only on the first
     * call.
     */
    private void showLoading(boolean isCancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(mContext, R.style.custom_dialog)
                    .setView(R.layout.dialog_loading)
                    .setCancelable(isCancelable)
                    .create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * clear disposes every pending request, and the container can still accept new ones
     * afterwards.
     */
    public void cancelDisposable() {
        disposable.clear();
    }
}
