/*
 * Home screen that shows four store figures and a grid of function tiles. The fragment asks the
 * presenter for home data on every resume, when it is shown again, and when the refresh icon is
 * tapped. getHomeDataSuccess fills the figures and saves the store id that AddWarehouseActivity
 * reads when saving. refreshFunction rebuilds the tiles from the permission flags passed in. A
 * tile click opens the scanner with a stock-in or stock-out type, or opens a management screen.
 * The show toggle masks or reveals the figures with asterisks.
 */
package com.sytelor.sale.ui.home.weight;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseFragment;
import com.sytelor.sale.constants.HomeFunctionType;
import com.sytelor.sale.constants.ScanOpenType;
import com.sytelor.sale.ui.home.adapter.HomeFunctionAdapter;
import com.sytelor.sale.ui.home.bean.HomeBean;
import com.sytelor.sale.ui.home.bean.HomeFunctionBean;
import com.sytelor.sale.ui.home.presenter.impl.HomePresenterImpl;
import com.sytelor.sale.ui.home.view.IHomeView;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.manage.weight.OperatorManagementActivity;
import com.sytelor.sale.ui.user.weight.SettingActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.other.AsteriskPasswordTransformationMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<IHomeView, HomePresenterImpl> implements IHomeView {

    @BindView(R.id.tv_out_of_stock_money)
    TextView tvOutOfStockMoney;
    @BindView(R.id.tv_warehousing_money)
    TextView tvWarehousingMoney;
    @BindView(R.id.tv_gross_profit)
    TextView tvGrossProfit;
    @BindView(R.id.tv_out_count)
    TextView tvOutCount;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.list_function)
    RecyclerView functionRView;

    /**
     * Created in initRecyclerView; refreshFunction calls replaceData on it, so refreshFunction
     * depends on initEventAndData having run first.
     */
    private HomeFunctionAdapter mAdapter = null;
    /**
     * List shared with mAdapter. Item clicks look up the tile type in it by position, so it must
     * match what the grid shows.
     */
    private List<HomeFunctionBean> mList = new ArrayList<>();
    /**
     * True while the figures are in plain text; changeShow flips it.
     */
    private boolean isShow = true;
    private MainActivity parentActivity = null;

    @Override
    protected HomePresenterImpl initPresenter() {
        return new HomePresenterImpl();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        parentActivity = (MainActivity) context;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the figures every time the fragment resumes, each time behind its own loading
        // dialog.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding between fragments does not call onResume, so the data is also
        // reloaded here when the fragment becomes visible again.
        if (hidden) {
            LogUtils.e(false);
        } else {
            refresh();
        }
    }

    private void refresh() {
        showLoading(true);
        mPresenter.refreshData();
    }

    @Override
    public void onLeftClick(View view) {
        SettingActivity.openActivity(mContext);
    }

    private void initRecyclerView() {
        mAdapter = new HomeFunctionAdapter(R.layout.item_of_home_function, mList);
        // Four tiles per row. Vertical scrolling is turned off so the grid does not scroll by
        // itself.
        functionRView.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        functionRView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 (granted by canIn) and type 2 (granted by canOut) open the scanner with
                // that type as OPEN_TYPE. Types 3 and 4 (main account only) open the role and
                // warehouse management.
                switch (mList.get(position).getType()) {
                    case HomeFunctionType.TYPE_STOCK_IN:
                        toScan(ScanOpenType.TYPE_WAREHOUSING);
                        break;

                    case HomeFunctionType.TYPE_STOCK_OUT:
                        toScan(ScanOpenType.TYPE_OUT_STOCK);
                        break;

                    case HomeFunctionType.TYPE_OPERATOR:
                        OperatorManagementActivity.openActivity(mContext);
                        break;

                    case HomeFunctionType.TYPE_STOCK:
                        WarehousesActivity.openActivity(mContext);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_show, R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            // 刷新
            case R.id.iv_refresh:
                // Unlike refresh(), this also asks the parent MainActivity to refresh permissions.
                showLoading(true);
                mPresenter.refreshData();
                parentActivity.refreshPermission();
                break;

            // 显示隐藏
            case R.id.tv_show:
                changeShow();
                break;
        }
    }

    /**
     * 打开二维码/条形码扫码界面
     */
    private void toScan(int openType) {
        // The "OPEN_TYPE" extra carries the chosen scan type to CustomCaptureActivity. The
        // integrator is built on mActivity, so the scan result goes back to the activity, not to
        // this fragment.
        new IntentIntegrator(mActivity)
                .addExtra("OPEN_TYPE", openType)
                .setCaptureActivity(CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("对准条形码/二维码进行识别")
                .setCameraId(0)         //前置或者后置摄像头
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();

    }

    /**
     * 金额等显示或隐藏
     */
    private void changeShow() {
        // Masking only swaps each view's transformation method and keeps the text. Values set
        // while masked therefore also appear as asterisks.
        if (isShow) {
            // 密文
            isShow = false;
            tvOutOfStockMoney.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvGrossProfit.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvWarehousingMoney.setTransformationMethod(new AsteriskPasswordTransformationMethod());
            tvOutCount.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        } else {
            // 明文
            isShow = true;
            // HideReturnsTransformationMethod shows the text unmasked, which undoes the asterisk
            // display.
            tvOutOfStockMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvGrossProfit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvWarehousingMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvOutCount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * 获取首页数据成功
     *
     * @param bean
     */
    @Override
    public void getHomeDataSuccess(HomeBean bean) {
        // "store_id" is saved before the figures are shown; AddWarehouseActivity reads this key
        // when saving a warehouse.
        SharedUtil.writeString("store_id", bean.getId());
        tvOutOfStockMoney.setText(bean.getOutStock());
        tvOutCount.setText(bean.getNum());
        tvGrossProfit.setText(bean.getGrossPrice());
        tvWarehousingMoney.setText(bean.getInStock());
        // Closes the dialog opened by refresh() or by the refresh icon.
        dismissDialog();
    }

    /**
     * 刷新首页功能权限
     * // 出入库审核权限
     *
     * @param allPart
     */
    public void refreshFunction(boolean allPart, boolean canOut, boolean canIn) {
        // With full access all four functions are shown. The list is filled only when empty, so
        // repeated calls do not add duplicates.
        if (allPart) {
            llFunction.setVisibility(View.VISIBLE);
            if (mList.isEmpty()) {
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_IN));
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_OUT));
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_OPERATOR));
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK));
            }
            mAdapter.replaceData(mList);
        } else {
            // Without full access the list is rebuilt on each call from canIn and then canOut. For
            // example, canIn=false and canOut=true give a single stock-out tile.
            mList.clear();
            if (canIn) {
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_IN));
            }
            if (canOut) {
                mList.add(new HomeFunctionBean(HomeFunctionType.TYPE_STOCK_OUT));
            }
            mAdapter.replaceData(mList);

            // The whole function area is hidden when neither flag is set.
            if (mList.isEmpty()) {
                llFunction.setVisibility(View.GONE);
            } else {
                llFunction.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // Closes the dialog so that a failed load does not leave it showing.
        dismissDialog();
        ToastyHelper.normal(msg);
    }
}
