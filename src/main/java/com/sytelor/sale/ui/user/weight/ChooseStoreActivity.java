/*
 * Shows a logged-in user's store list and lets the user pick which store to enter. The UserBean
 * arrives as an intent extra, and its store list feeds the adapter. Tapping a row remembers that
 * store and asks the presenter to log in under the store's main account id. On success the user
 * and store details are written to shared preferences, MainActivity opens, and LoginActivity and
 * this screen close. Leaving through back or onLeftClick clears the token instead.
 */
package com.sytelor.sale.ui.user.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytelor.sale.R;
import com.sytelor.sale.base.AppManager;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.adapter.ChooseStoreAdapter;
import com.sytelor.sale.ui.user.beans.ChooseStoreBean;
import com.sytelor.sale.ui.user.beans.UserBean;
import com.sytelor.sale.ui.user.presenter.impl.ChooseStorePresenterImpl;
import com.sytelor.sale.ui.user.view.IChooseStoreView;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.util.TokenUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseStoreActivity extends BaseActivity<IChooseStoreView, ChooseStorePresenterImpl> implements IChooseStoreView {


    @BindView(R.id.list_store)
    RecyclerView storeRView;

    /**
     * mBean and mChooseBean are set before the request is made, and chooseSuccess reads both, so a
     * row must be tapped before any success callback arrives.
     */
    private UserBean mBean = null;
    private ChooseStoreAdapter mAdapter = null;
    private List<ChooseStoreBean> mList = new ArrayList<>();
    private ChooseStoreBean mChooseBean = null;

    @Override
    public int layoutId() {
        return R.layout.activity_choose_store;
    }

    @Override
    public void initViewAndData() {

        // The BEAN extra is put there by openActivity. mList becomes the bean's own store list, so
        // the adapter and the click handler read the same list.
        mBean = (UserBean) getIntent().getSerializableExtra("BEAN");
        mList = mBean.getStores();
        mAdapter = new ChooseStoreAdapter(R.layout.item_of_choose_store, mList);
        storeRView.setLayoutManager(new LinearLayoutManager(this));
        storeRView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mChooseBean = mList.get(position);
                showLoading(true);
                mPresenter.chooseStore(mChooseBean.getMainAccountId());
            }
        });

    }

    @Override
    public ChooseStorePresenterImpl initPresenter() {
        return new ChooseStorePresenterImpl();
    }


    @Override
    public void chooseSuccess() {
        SharedUtil.writeString("phone", mBean.getPhone());
        SharedUtil.writeString("store_name", mChooseBean.getStoreName());
        SharedUtil.writeString("main_account_id", mChooseBean.getMainAccountId());
        SharedUtil.writeString("user_id", mChooseBean.getStoreId());
        SharedUtil.writeString("avatar", mBean.getAvatar());

        // account_type is 1 when the chosen store's main account id equals the user's own id, and
        // 0 otherwise. For example, user id "7" picking a store whose main account id is "7"
        // stores 1.
        if (mChooseBean.getMainAccountId().equals(mBean.getId())) {
            SharedUtil.writeInt("account_type", 1);
        } else {
            SharedUtil.writeInt("account_type", 0);
        }
        dismissDialog();
        MainActivity.openActivity(this);
        // The main screen is started before the login screen and this screen are closed.
        AppManager.getInstance().killActivity(LoginActivity.class);

        finish();
    }

    @Override
    public void onBackPressed() {
        // Backing out without picking a store clears the token before the default back handling
        // runs.
        TokenUtil.clearToken();
        super.onBackPressed();
    }

    @Override
    public void onLeftClick(View view) {
        TokenUtil.clearToken();
        super.onLeftClick(view);
    }

    @Override
    public void loadError(String msg, boolean error) {
        dismissDialog();
        ToastyHelper.normal(msg);
    }


    public static void openActivity(Context context, UserBean bean) {
        Intent intent = new Intent(context, ChooseStoreActivity.class);
        intent.putExtra("BEAN", bean);
        context.startActivity(intent);
    }
}
