package com.sytelor.sale.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sytelor.sale.R;

/**
 * Base of every screen: registers with AppManager, inflates layoutId(), binds the views, creates
 * and attaches the presenter, then calls initViewAndData(). A TitleBar with the id tool_bar in the
 * layout reports its clicks to onLeftClick / onTitleClick / onRightClick.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity
        implements OnTitleBarListener {

    protected P mPresenter;
    protected Activity mContext;

    private AlertDialog mLoadingDialog;

    public abstract int layoutId();

    public abstract P initPresenter();

    public abstract void initViewAndData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mContext = this;
        setContentView(layoutId());
        // Views stay bound until the activity is gone: some screens still touch them after
        // super.onDestroy() (countdown reset), so they are not unbound there.
        ButterKnife.bind(this);
        View titleBar = findViewById(R.id.tool_bar);
        if (titleBar instanceof TitleBar) {
            ((TitleBar) titleBar).setOnTitleBarListener(this);
        }
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * Shows the loading dialog; it stays up until dismissDialog().
     */
    public void showLoading(boolean isCancelable) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(this, R.style.custom_dialog)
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

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }
}
