/*
 * Shows a paged, filterable list of stock rows for the store whose id is saved under "store_id",
 * together with the total quantity and value. onResume asks the presenter for the category and
 * warehouse option lists. Every reload goes through the pull-to-refresh layout: its refresh
 * listener resets pageNo to 1, its load-more listener advances it, and both call loadData with the
 * current goodsName, sortId and stockId. The presenter answers through the IStockView callbacks,
 * which replace or append rows, show the empty or error state and end the refresh animations. The
 * search box, the scanner result and the two option popups change the filters, and each change
 * triggers a refresh.
 */
package com.sytelor.sale.ui.stock.weight;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseFragment;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.stock.adapter.StockAdapter;
import com.sytelor.sale.ui.stock.bean.StockBean;
import com.sytelor.sale.ui.stock.presenter.impl.StockPresenterImpl;
import com.sytelor.sale.ui.stock.view.IStockView;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.SystemUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.pop.RcyPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filter and paging state that every loadData call sends; the BindView fields are
 * assigned by StockFragment_ViewBinding and set back to null by its unbind.
 */
public class StockFragment extends BaseFragment<IStockView, StockPresenterImpl> implements IStockView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_stock)
    MultipleStatusView msvStock;
    @BindView(R.id.list_stock)
    RecyclerView stockRView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_stock_count)
    TextView tvStockCount;


    /**
     * Rows currently shown. The item click handler looks up this list by adapter position, so it
     * must stay in step with the adapter's rows.
     */
    private List<StockBean> mList = new ArrayList<>();
    private StockAdapter mAdapter;
    /**
     * Each popup stays null until its option list arrives, so taps on its label are ignored before
     * then.
     */
    private RcyPop sortPop = null;
    private RcyPop stockPop = null;
    /**
     * One-based number of the last requested page. A refresh resets it, a load more raises it, and
     * loadError lowers it again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * 搜索条件：商品名称
     */
    private String goodsName = "";
    /**
     * 搜索条件：分类id
     */
    private String sortId = null;
    /**
     * 搜索条件：仓库id
     */
    private String stockId = null;

    @Override
    protected int layoutId() {
        return R.layout.fragment_stock;
    }

    @Override
    protected StockPresenterImpl initPresenter() {
        return new StockPresenterImpl();
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        init();
    }

    @Override
    public void onResume() {
        // Each resume rebuilds the option popups and starts a refresh, so the chosen filters stay
        // applied but the list restarts at page 1.
        super.onResume();
        mPresenter.getSortList();
        mPresenter.getStockList(SharedUtil.getString("store_id"));
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtils.e(false);
        } else {
            // Coming back into view re-runs the refresh with the current filters.
            smartRefreshLayout.autoRefresh();
        }
    }



    private void loadData() {
        // A sortId or stockId left null by choosing the first popup entry means that filter is not
        // set.
        mPresenter.loadData(SharedUtil.getString("store_id"), sortId, stockId, goodsName, pageNo);
    }


    private void init() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the goods name filter. autoRefresh goes through
                    // onRefresh, which resets pageNo to 1 before loading.
                    goodsName = etSearch.getText().toString().trim();
                    smartRefreshLayout.autoRefresh();
                    SystemUtil.hideSoftInput(mContext, etSearch);
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
    }

    private void toScan() {
        // ZXing opens CustomCaptureActivity from the host activity; onActivityResult below parses
        // the scan result when it is delivered here.
        IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity);
        intentIntegrator.setCaptureActivity(CustomCaptureActivity.class);
        //设置解码格式为所有可解码的格式
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        //设置提词
        intentIntegrator.setPrompt("对准条形码/二维码进行识别");
        //设置摄像头，0为后置相机
        intentIntegrator.setCameraId(0);
        //是否在识别成功后播放提示音
        intentIntegrator.setBeepEnabled(true);
        //是否保存图片
        intentIntegrator.setBarcodeImageEnabled(true);
        //开始识别条码，弹出扫码界面
        intentIntegrator.initiateScan();
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts from the first page, so replaceList can swap in the
                // whole list.
                pageNo = 1;
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, the next request is page 3; if that request
                // fails, loadError moves the number back to 2.
                pageNo = pageNo + 1;
                loadData();
            }
        });
        mAdapter = new StockAdapter(R.layout.item_of_stock, mList);
        stockRView.setLayoutManager(new LinearLayoutManager(mContext));
        stockRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row; position indexes mList, which must
                // match the adapter's data.
                StockDetailActivity.openActivity(mContext, mList.get(position));
            }
        });
    }

    /**
     * 分类请求
     *
     * @param list
     */
    @Override
    public void getSortSuccess(List<RcyBean> list) {
        // Each arriving list builds a new popup that replaces any earlier one. Position 0 clears
        // the category filter, any other entry filters by its id, and the label shows the chosen
        // name.
        sortPop = new RcyPop(mContext, list, new RcyPop.OnItemClickListener() {
            @Override
            public void onClick(RcyBean bean, int position) {
                if (position == 0) {
                    sortId = null;
                } else {
                    sortId = bean.getId();
                }
                tvSort.setText(bean.getName());
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void getSortFailure(String msg) {
        // sortPop is not reset here, so the category label keeps whatever popup an earlier success
        // built, or none.
        ToastyHelper.normal(msg);
        dismissDialog();
    }

    /**
     * 仓库请求
     *
     * @param list
     */
    @Override
    public void getStockSuccess(List<RcyBean> list) {
        // Same handling as the category popup, applied to the warehouse filter stockId.
        stockPop = new RcyPop(mContext, list, new RcyPop.OnItemClickListener() {
            @Override
            public void onClick(RcyBean bean, int position) {
                if (position == 0) {
                    stockId = null;
                } else {
                    stockId = bean.getId();
                }
                tvStock.setText(bean.getName());
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void getStockFailure(String msg) {
        ToastyHelper.normal(msg);
        dismissDialog();
    }

    @Override
    public void replaceList(List<StockBean> list) {
        smartRefreshLayout.finishRefresh();
        // The field now refers to the new list, so later appends and item clicks use the same rows
        // the adapter was given.
        this.mList = list;
        mAdapter.replaceData(mList);
        msvStock.showContent();
    }

    @Override
    public void addListAtEnd(List<StockBean> list, boolean noMore) {
        // Rows are added to both mList and the adapter so positions stay aligned; noMore decides
        // whether the footer may still request another page.
        msvStock.showContent();
        mList.addAll(list);
        mAdapter.addData(list);
        if (noMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        // Both finishes are called because an empty result can end either a refresh or a load
        // more; marking no more data stops further page requests.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvStock.showEmpty();
    }

    @Override
    public void refreshText(String price, String number) {
        // The labels read "total stock quantity" and "total stock value" with a yuan sign; both
        // values are shown exactly as received.
        tvStockNum.setText("库存总数：" + number);
        tvStockCount.setText("库存总额：￥" + price);
    }

    @Override
    public void loadError(String msg, boolean flag) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastyHelper.normal(msg);
        // A failed load more keeps the rows shown and asks for the same page next time.
        if (pageNo > 1) {
            pageNo--;
        } else {
            msvStock.showError();
        }
    }

    @OnClick({R.id.tv_sort, R.id.tv_stock, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort://选择分类
                // the popup exists only after the sort list has loaded
                if (sortPop != null) {
                    sortPop.showPopupWindow(llChoose);
                }
                break;
            case R.id.tv_stock://选择仓库
                // the popup exists only after the stock list has loaded
                if (stockPop != null) {
                    stockPop.showPopupWindow(llChoose);
                }
                break;
            case R.id.iv_scan:
                toScan();
                break;
            default:
                break;
        }
    }

    /**
     * 扫描回调
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those are passed to the superclass.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        //如果扫描的结果不为空
        if (scanningResult != null) {
            if (scanningResult.getContents() == null) {
                // Null contents means the scan was cancelled, and the filter is left unchanged.
                LogUtils.e("取消扫码");
            } else {
                etSearch.setText(scanningResult.getContents());
                // Moves the cursor to the end of the inserted code.
                etSearch.setSelection(scanningResult.getContents().length());
                // Unlike typed input, scanned text is used as the goods name without trimming.
                goodsName = scanningResult.getContents();
                smartRefreshLayout.autoRefresh();
            }

        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
