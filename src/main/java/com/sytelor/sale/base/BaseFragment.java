/*
 * Runs a fixed order through the fragment lifecycle: onAttach keeps the host, the view is built
 * and bound, and then the presenter is attached. onDestroyView undoes these view-bound steps in
 * turn: dialog, presenter, then bindings. Unlike BaseActivity, the views are unbound here because
 * a fragment's view can be destroyed and recreated while the fragment itself lives on.
 */
package com.sytelor.sale.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sytelor.sale.R;

/**
 * Base of the tab pages: inflates layoutId(), binds the views, creates and attaches the presenter,
 * then calls initEventAndData(). The view type is free (not every page view extends BaseView).
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment
        implements OnTitleBarListener {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;

    private Unbinder unbinder;
    private AlertDialog mLoadingDialog;

    protected abstract int layoutId();

    protected abstract P initPresenter();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The host context is cast to an Activity; showLoading later reads mActivity to check
        // whether the host is finishing.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        View titleBar = view.findViewById(R.id.tool_bar);
        if (titleBar instanceof TitleBar) {
            ((TitleBar) titleBar).setOnTitleBarListener(this);
        }
        // A fresh presenter is built each time the view is created, because onDestroyView detaches
        // the previous one.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached here so its pending requests are cleared before the views are
        // unbound below.
        dismissDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // It is set to null so a later call cannot unbind the same binding a second time.
            unbinder = null;
        }
    }

    /**
     * Shows the loading dialog; it stays up until dismissDialog().
     */
    public void showLoading(boolean isCancelable) {
        // mContext is null before onAttach. The check also keeps the dialog off a host that is
        // finishing.
        if (mContext == null || mActivity.isFinishing()) {
            return;
        }
        // The dialog is created once and reused; cancelable is reapplied on every call because
        // each caller passes its own value.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(mContext, R.style.custom_dialog)
                    .setView(R.layout.dialog_loading)
                    .create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setCancelable(isCancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The left button does nothing by default, unlike BaseActivity, which finishes the screen.
     */
    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }
}
