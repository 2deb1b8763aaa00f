/*
 * Hosts four bottom tabs, keeping at most one fragment per tab in R.id.fl_main and switching by
 * hiding every fragment, then showing or adding the chosen one. currPosition holds the selected
 * tab; tab clicks, permission replies and state restore set it, then call refreshChoose for the
 * highlights and showChooseFragment for the fragment. Each resume either grants account type 1
 * every tab or asks the presenter for permissions, whose reply hides tabs the account lacks. It
 * also checks the app version at start, returns to login on an invalid-session EventBus event, and
 * forwards activity results to the current tab's fragment.
 */
package com.sytelor.sale.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.AppManager;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.beans.EventBean;
import com.sytelor.sale.beans.VersionBean;
import com.sytelor.sale.constants.EventConstants;
import com.sytelor.sale.constants.MainBarType;
import com.sytelor.sale.ui.finance.weight.FinanceFragment;
import com.sytelor.sale.ui.goods.weight.GoodsFragment;
import com.sytelor.sale.ui.home.weight.HomeFragment;
import com.sytelor.sale.ui.main.presenter.impl.MainPresenterImpl;
import com.sytelor.sale.ui.main.view.IMainView;
import com.sytelor.sale.ui.stock.weight.StockFragment;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.util.AppMarketUtil;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.StringUtil;
import com.sytelor.sale.util.SystemUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.util.TokenUtil;
import com.sytelor.sale.weight.dialog.UpdateVersionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 程序主界面
 */
public class MainActivity extends BaseActivity<IMainView, MainPresenterImpl> implements IMainView {

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_finance)
    TextView tvFinance;


    /**
     * Each fragment reference stays null until its tab is first shown, or until onCreate finds it
     * again by tag after recreation; showChooseFragment and hideFragment test these for null.
     */
    private HomeFragment homeFragment = null;
    private GoodsFragment goodsFragment = null;
    private StockFragment stockFragment = null;
    private FinanceFragment financeFragment = null;
    /**
     * The bundle key for the selected tab, followed by the fragment tags used when adding
     * fragments, so onCreate can look up the same instances after the activity is recreated.
     */
    private String TAG_POSITION = "position";
    private String TAG_HOME = "home";
    private String TAG_GOODS = "goods";
    private String TAG_STOCK = "stock";
    private String TAG_FINANCE = "finance";
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press only shows
     * the toast.
     */
    private long mExitTime = 0;
    private int currPosition = MainBarType.HOME;
    /**
     * Read from shared preferences in onCreate. A value of 1 unlocks every tab without a
     * permission request; any other value makes refreshPermission query the presenter. The
     * invalid-session handler stores -1 under the same key.
     */
    private int accountType = 1;//账号类型
    private UpdateVersionDialog updateVersionDialog;

    @Override
    public MainPresenterImpl initPresenter() {
        return new MainPresenterImpl();
    }


    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountType = SharedUtil.getInt("account_type");
        // After recreation the fragment manager has already re-attached the old fragments, so they
        // are looked up by tag rather than created again, which would stack duplicates in the
        // container.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = (HomeFragment) fm.findFragmentByTag(TAG_HOME);
            goodsFragment = (GoodsFragment) fm.findFragmentByTag(TAG_GOODS);
            stockFragment = (StockFragment) fm.findFragmentByTag(TAG_STOCK);
            financeFragment = (FinanceFragment) fm.findFragmentByTag(TAG_FINANCE);
            // Restores the tab that onSaveInstanceState wrote under the same key.
            currPosition = savedInstanceState.getInt(TAG_POSITION);
        } else {
            currPosition = MainBarType.HOME;
        }
        // The highlight and the shown fragment both read currPosition, so calling them in this
        // order keeps them in step.
        refreshChoose(currPosition);
        showChooseFragment();
    }

    @Override
    public void initViewAndData() {
        // Paired with unregister in onDestroy; without this, onMessageEvent would never receive
        // the invalid-session event.
        EventBus.getDefault().register(this);
        // Any exception from reading the version name or starting the request is printed, and the
        // update prompt is simply skipped.
        try {
            LogUtils.e(SystemUtil.getVersionName(this));
            mPresenter.refreshVersion(SystemUtil.getVersionName(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void refreshVersionSuccess(VersionBean data) {
        // Called by the presenter with the server's version info; a null reply or renewal value 3
        // shows nothing.
        if (data != null && data.getRenewal() != 3) {
            //显示版本更新信息
            updateVersionDialog = new UpdateVersionDialog(this, new UpdateVersionDialog.UVDListener() {
                @Override
                public void onConfirm() {
                    AppMarketUtil.gotoMarket(MainActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
            updateVersionDialog.setTitle(data.getTitle());
            updateVersionDialog.setTip(data.getContent());
            //data.getRenewal()    1强制更新  3无需更新  其他非强制更新
            if (data.getRenewal() == 1) {
                updateVersionDialog.setCancelable(false);
                updateVersionDialog.setCancelVisibility(false);
            } else {
                updateVersionDialog.setCancelable(false);
                updateVersionDialog.setCancelVisibility(true);
            }
            updateVersionDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions are re-evaluated on every resume, so changes made while another screen was
        // open are applied when the user comes back.
        refreshPermission();
    }

    /**
     * For account type 1 it enables every home function and tab directly. Otherwise it shows
     * loading, and the answer arrives in getPermissionsSuccess, or in loadError, which also closes
     * the loading.
     */
    public void refreshPermission() {
        if (accountType == 1) {
            homeFragment.refreshFunction(true, true, true);
            tvGoods.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.VISIBLE);
            tvFinance.setVisibility(View.VISIBLE);
        } else {
            showLoading(false);
            mPresenter.getPermissions();

        }

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current tab so onCreate can reopen it after recreation.
        super.onSaveInstanceState(outState);
        outState.putInt(TAG_POSITION, currPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        switch (event.getType()) {
            case EventConstants.NO_ROOT:
                //账号失效
                SharedUtil.writeString("phone", "");
                SharedUtil.writeString("store_name", "");
                SharedUtil.writeString("main_account_id", "");
                SharedUtil.writeString("user_id", "");
                SharedUtil.writeInt("account_type", -1);
                SharedUtil.writeString("avatar", "");
                SharedUtil.writeString("store_id", "");
                TokenUtil.clearToken();
                AppManager.getInstance().killAllWithoutOne(LoginActivity.class);
                LoginActivity.openActivity(this);
                break;
            default:
                break;
        }

    }


    /**
     * 按下系统的返回按键的时候!
     */
    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms with mExitTime 0 gives 10000 > 2000, so only the
        // toast appears; a second press at 11500 ms gives 1500, so the app exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            ToastyHelper.normal("再按一次退出");
        } else {
            AppManager.getInstance().appExit();
        }
        // Updated after the check on every press, so each press is measured against the previous
        // one, and a slow press restarts the cycle.
        mExitTime = System.currentTimeMillis();
    }

    /**
     * 显示选中Fragment
     */
    public void showChooseFragment() {
        // hideFragment runs first so the previously visible tab is hidden in the same transaction
        // in which the new one appears.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (currPosition) {
            case MainBarType.HOME: //首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag lets onCreate find this instance again after recreation.
                    ft.add(R.id.fl_main, homeFragment, TAG_HOME);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case MainBarType.GOODS: //商品
                if (goodsFragment == null) {
                    goodsFragment = new GoodsFragment();
                    ft.add(R.id.fl_main, goodsFragment, TAG_GOODS);
                } else {
                    ft.show(goodsFragment);
                }
                break;
            case MainBarType.STOCK: //库存
                if (stockFragment == null) {
                    stockFragment = new StockFragment();
                    ft.add(R.id.fl_main, stockFragment, TAG_STOCK);
                } else {
                    ft.show(stockFragment);
                }
                break;
            case MainBarType.FINANCE: //财务
                if (financeFragment == null) {
                    financeFragment = new FinanceFragment();
                    ft.add(R.id.fl_main, financeFragment, TAG_FINANCE);
                } else {
                    ft.show(financeFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets this run even after state has been saved, as when a
        // permission reply arrives late, at the cost that such a change may not survive
        // recreation.
        ft.commitAllowingStateLoss();
    }


    /**
     * Adds a hide for every fragment created so far, skipping null ones that were never added; the
     * caller commits the transaction.
     */
    public void hideFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (goodsFragment != null) {
            ft.hide(goodsFragment);
        }
        if (stockFragment != null) {
            ft.hide(stockFragment);
        }
        if (financeFragment != null) {
            ft.hide(financeFragment);
        }
    }


    /**
     * Marks only the tab matching the given position as selected so its selected styling shows; an
     * unknown position leaves the highlights unchanged. The parameter shadows the field.
     */
    public void refreshChoose(int currPosition) {
        switch (currPosition) {
            case MainBarType.HOME: //首页
                tvHome.setSelected(true);
                tvGoods.setSelected(false);
                tvStock.setSelected(false);
                tvFinance.setSelected(false);
                break;
            case MainBarType.GOODS: //商品
                tvHome.setSelected(false);
                tvGoods.setSelected(true);
                tvStock.setSelected(false);
                tvFinance.setSelected(false);
                break;
            case MainBarType.STOCK: //库存
                tvHome.setSelected(false);
                tvGoods.setSelected(false);
                tvStock.setSelected(true);
                tvFinance.setSelected(false);
                break;
            case MainBarType.FINANCE: //财务
                tvHome.setSelected(false);
                tvGoods.setSelected(false);
                tvStock.setSelected(false);
                tvFinance.setSelected(true);
                break;
        }
    }


    @OnClick({R.id.tv_home, R.id.tv_goods, R.id.tv_stock, R.id.tv_finance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                currPosition = MainBarType.HOME;
                refreshChoose(currPosition);
                showChooseFragment();
                break;
            case R.id.tv_goods:
                currPosition = MainBarType.GOODS;
                refreshChoose(currPosition);
                showChooseFragment();
                break;
            case R.id.tv_stock:
                currPosition = MainBarType.STOCK;
                refreshChoose(currPosition);
                showChooseFragment();
                break;
            case R.id.tv_finance:
                currPosition = MainBarType.FINANCE;
                refreshChoose(currPosition);
                showChooseFragment();
                break;
        }
    }


    @Override
    public void getPermissionsSuccess(String[] permissions) {
        if (!StringUtil.isArrayContains(permissions, "GOODS")) {//没有商品权限
            tvGoods.setVisibility(View.GONE);
            if (currPosition == MainBarType.GOODS) {
                currPosition = MainBarType.HOME;
                refreshChoose(currPosition);
                showChooseFragment();
            }
        } else {//有商品权限
            tvGoods.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isArrayContains(permissions, "INVENTORY")) {//没有库存权限
            tvStock.setVisibility(View.GONE);
            if (currPosition == MainBarType.STOCK) {
                currPosition = MainBarType.HOME;
                refreshChoose(currPosition);
                showChooseFragment();
            }
        } else {//有库存权限
            tvStock.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isArrayContains(permissions, "FUNDS")) {//没有财务权限
            tvFinance.setVisibility(View.GONE);
            if (currPosition == MainBarType.FINANCE) {
                currPosition = MainBarType.HOME;
                refreshChoose(currPosition);
                showChooseFragment();
            }
        } else {//有财务权限
            tvFinance.setVisibility(View.VISIBLE);
        }

        // The first argument is false here and true for account type 1 in refreshPermission; the
        // other two follow the stock-out and stock-in permissions.
        homeFragment.refreshFunction(false,
                StringUtil.isArrayContains(permissions, "STOCK-OUT"),//出库权限
                StringUtil.isArrayContains(permissions, "STOCK-IN"));//入库权限

        // Closes the loading started by refreshPermission.
        dismissDialog();
    }

    @Override
    public void loadError(String message, boolean toast) {
        dismissDialog();
        if (toast) {
            ToastyHelper.normal(message);
        } else {
            LogUtils.e(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the current tab's fragment and then to super; fragments of other tabs
        // do not receive them.
        switch (currPosition) {
            case MainBarType.HOME:

                homeFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case MainBarType.GOODS:
                goodsFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case MainBarType.STOCK:
                stockFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case MainBarType.FINANCE:
                financeFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initViewAndData so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打开Activity
     *
     * @param context
     */
    public static void openActivity(Context context) {
        // No extras are passed, so a fresh start always opens on the home tab.
        Intent intent = new Intent(context, MainActivity.class);//启动到下个界面
        context.startActivity(intent);
    }
}
