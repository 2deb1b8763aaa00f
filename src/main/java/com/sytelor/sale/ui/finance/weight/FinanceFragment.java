/*
 * Shows a paged list of stock flow records for the saved store, with in, out and gross profit
 * totals, filtered by goods name, a sort choice and a stock choice. Pull-to-refresh sets pageNo to
 * 1 and load-more increments it. Both then call loadData, which sends the current filters to the
 * presenter. The presenter answers through the IFinanceView callbacks: replaceList for a refreshed
 * page, addListAtEnd for later pages, and showEmpty or showError otherwise. getSortSuccess and
 * getStockSuccess build the two filter popups, and each filter change calls autoRefresh, so the
 * list reloads from page 1 with the new filters.
 */
package com.sytelor.sale.ui.finance.weight;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseFragment;
import com.sytelor.sale.beans.RcyBean;
import com.sytelor.sale.ui.finance.adapter.FinanceAdapter;
import com.sytelor.sale.ui.finance.bean.FinanceBean;
import com.sytelor.sale.ui.finance.presenter.impl.FinancePresenterImpl;
import com.sytelor.sale.ui.finance.view.IFinanceView;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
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

public class FinanceFragment extends BaseFragment<IFinanceView, FinancePresenterImpl> implements IFinanceView{


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_finance)
    MultipleStatusView msvFinance;
    @BindView(R.id.list_finance)
    RecyclerView financeRView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_warehousing_volume)
    TextView tvWarehousingVolume;
    @BindView(R.id.tv_outgoing_amount)
    TextView tvOutgoingAmount;
    @BindView(R.id.tv_gross_profit)
    TextView tvGrossProfit;

    private FinanceAdapter mAdapter;
    /**
     * Holds the rows in adapter order. The item click reads from this list, so every change to the
     * adapter's data is applied here as well.
     */
    private List<StockFlowBean> mList = new ArrayList<>();

    private RcyPop sortPop = null;
    private RcyPop stockPop = null;

    /**
     * The page last asked for. It starts at 1, goes up on load-more and is rolled back by
     * showError when a later page fails.
     */
    private int pageNo = 1;
    /**
     * An empty name and null ids are sent as they are. A null sortId or stockId is what position 0
     * of a popup selects, meaning no filter on that field.
     */
    private String goodsName = "";
    private String sortId = null;
    private String stockId = null;

    @Override
    protected FinancePresenterImpl initPresenter() {
        return new FinancePresenterImpl();
    }

    @Override
    protected void initEventAndData() {
        // The refresh and load-more listeners must be set before any autoRefresh runs, because
        // only they call loadData.
        initRefreshLayout();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both filter lists are fetched again on every resume. Each success builds a new popup
        // that replaces the previous one.
        mPresenter.getSortList();
        mPresenter.getStockList(SharedUtil.getString("store_id"));
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (isHidden) {
            LogUtils.e(false);
        } else {
            // Reloads page 1 whenever the fragment becomes visible again, so the list and totals
            // reflect current data.
            smartRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        // The store id is read from shared preferences under "store_id" on every request, not
        // cached in a field.
        mPresenter.getData(SharedUtil.getString("store_id"), sortId, stockId, goodsName, pageNo);
    }

    private void init() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is kept as the goods name filter. It applies to all later
                    // refreshes and load-mores until another search.
                    goodsName = etSearch.getText().toString().trim();
                    smartRefreshLayout.autoRefresh();
                    SystemUtil.hideSoftInput(mContext, etSearch);
                }
                // Returns true for every editor action, not only search, so the action is always
                // treated as handled.
                return true;
            }
        });
    }

    private void initRefreshLayout() {
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page. replaceList then swaps out the
                // whole list.
                pageNo = 1;
                loadData();
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page. For example, after page 2 has loaded, the next load-more
                // requests page 3.
                pageNo++;
                loadData();
            }
        });

        mAdapter = new FinanceAdapter(R.layout.item_of_finance, mList);
        // This layout manager refuses vertical scrolling, so the RecyclerView never scrolls its
        // rows itself.
        financeRView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        financeRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps into mList, which is kept in step with the adapter. A
                // stockType of 1 opens the receipt detail, and any other value opens the outbound
                // detail, both by business id.
                StockFlowBean bean = mList.get(position);
                if (bean.getStockType() == 1) {
                    WarehouseReceiptDetailActivity.openActivity(mContext, bean.getBusinessId());
                } else {
                    OutboundOrderDetailActivity.openActivity(mContext, bean.getBusinessId());
                }
            }
        });
    }

    @OnClick({R.id.tv_sort, R.id.tv_stock})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:
                // the popup exists only once its list has been loaded
                if (sortPop != null) {
                    sortPop.showPopupWindow(llChoose);
                }
                break;
            case R.id.tv_stock:
                if (stockPop != null) {
                    stockPop.showPopupWindow(llChoose);
                }
                break;
        }
    }

    @Override
    public void getSortSuccess(List<RcyBean> list) {
        // Position 0 clears the sort filter; any other position uses that entry's id. For example,
        // choosing the third entry sets sortId to its id, shows its name on tvSort and reloads
        // from page 1.
        sortPop = new RcyPop(mContext, list, new RcyPop.OnItemClickListener() {
            @Override
            public void onClick(RcyBean rcyBean, int position) {
                if (position == 0) {
                    sortId = null;
                } else {
                    sortId = rcyBean.getId();
                }
                tvSort.setText(rcyBean.getName());
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void getStockSuccess(List<RcyBean> list) {
        // Works like the sort popup but sets stockId. Here the label is set before the id is
        // chosen; the order has no effect on the result.
        stockPop = new RcyPop(mContext, list, new RcyPop.OnItemClickListener() {
            @Override
            public void onClick(RcyBean rcyBean, int position) {
                tvStock.setText(rcyBean.getName());
                if (position == 0) {
                    stockId = null;
                } else {
                    stockId = rcyBean.getId();
                }

                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void getFinanceDataSuccess(FinanceBean bean) {
        // Each total is shown with the yuan unit appended after the value.
        tvWarehousingVolume.setText(bean.getInStock() + "(元)");
        tvOutgoingAmount.setText(bean.getOutStock() + "(元)");
        tvGrossProfit.setText(bean.getGrossPrice() + "(元)");
    }

    @Override
    public void replaceList(List<StockFlowBean> list) {
        smartRefreshLayout.finishRefresh();
        // The field now points to the presenter's list, so later appends and item clicks use the
        // same rows the adapter shows.
        this.mList = list;
        mAdapter.replaceData(this.mList);
        msvFinance.showContent();
    }

    @Override
    public void addListAtEnd(List<StockFlowBean> list, boolean noMoreData) {
        msvFinance.showContent();
        // The new rows go into both mList and the adapter, so a click position still maps to the
        // right bean.
        this.mList.addAll(list);
        mAdapter.addData(list);
        // When noMoreData is set, the layout stops offering load-more until a refresh.
        if (noMoreData) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        smartRefreshLayout.finishRefresh();
        // Ends whichever gesture is running and marks that there is no more data.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvFinance.showEmpty();
    }

    @Override
    public void showError(String error) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastyHelper.normal(error);
        // A failed load more keeps the rows shown and asks for the same page next time.
        if (pageNo > 1) {
            pageNo--;
        } else {
            msvFinance.showError();
        }
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // Only shows the message and closes the dialog. The flag is not read, and the refresh and
        // load-more states are left as they are.
        ToastyHelper.normal(msg);
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses each popup that is still showing, then drops both references.
        if (sortPop != null) {
            if (sortPop.isShowing()) {
                sortPop.dismiss();
            }
            sortPop = null;
        }
        if (stockPop != null) {
            if (stockPop.isShowing()) {
                stockPop.dismiss();
            }
            stockPop = null;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_finance;
    }
}
