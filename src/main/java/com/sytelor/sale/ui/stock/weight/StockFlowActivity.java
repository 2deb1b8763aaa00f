/*
 * Shows one item's header and a paged list of its stock movements, loaded through
 * StockFlowPresenterImpl. Pull-to-refresh resets pageNo to 1, and load-more increments it. The
 * presenter answers with replaceList, addListAtEnd, showEmpty or loadError, and each of these ends
 * the refresh layout's pending state. pageNo is shared by both listeners and by loadError. Tapping
 * a row opens a receipt detail when its stock type is 1, and an outbound order detail otherwise,
 * keyed by the row's business id.
 */
package com.sytelor.sale.ui.stock.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.ui.finance.weight.OutboundOrderDetailActivity;
import com.sytelor.sale.ui.finance.weight.WarehouseReceiptDetailActivity;
import com.sytelor.sale.ui.stock.adapter.StockFlowAdapter;
import com.sytelor.sale.ui.stock.bean.StockBean;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.presenter.impl.StockFlowPresenterImpl;
import com.sytelor.sale.ui.stock.view.IStockFlowView;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StockFlowActivity extends BaseActivity<IStockFlowView, StockFlowPresenterImpl>
        implements IStockFlowView {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.msv_flow)
    MultipleStatusView msvFlow;
    @BindView(R.id.list_flow)
    RecyclerView flowRView;
    private StockBean mBean = null;
    /**
     * One-based page number of the most recent request.
     */
    private int pageNo = 1;
    /**
     * Mirrors the adapter's rows. The item click reads it by position, so it must hold the same
     * rows in the same order.
     */
    private List<StockFlowBean> mList = new ArrayList<>();
    private StockFlowAdapter mAdapter;

    @Override
    public StockFlowPresenterImpl initPresenter() {
        return new StockFlowPresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_stock_flow;
    }

    @Override
    public void initViewAndData() {
        mBean = (StockBean) getIntent().getSerializableExtra("STOCK_BEAN");
        if (mBean != null) {
            setViewData();
            // The request itself is sent by the refresh listener attached in initRefreshLayout
            // below, so the first page depends on autoRefresh reaching that listener after this
            // method returns.
            smartRefreshLayout.autoRefresh();
        }
        initRefreshLayout();
    }

    private void loadData() {
        mPresenter.loadData(mBean.getGoodsId(), pageNo);
    }

    private void setViewData() {
        List<String> list = StringUtil.splitString(mBean.getPhotos(), ",");
        if (!list.isEmpty()) {
            // Same first-photo rule as the detail screen: an "http" value is used directly, and
            // anything else is appended to BASE_URL plus "basic".
            if (list.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, list.get(0),
                        ivImage);
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + list.get(0),
                        ivImage);
            }
        }
        tvName.setText(mBean.getGoodsName());
        tvDate.setText(mBean.getCreateDate());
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
                pageNo++;
                loadData();
            }
        });
        // The adapter is created here, so this method must run before any presenter result reaches
        // replaceList or addListAtEnd.
        mAdapter = new StockFlowAdapter(R.layout.item_of_stock_flow, mList);
        flowRView.setLayoutManager(new LinearLayoutManager(mContext));
        flowRView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StockFlowBean bean = mList.get(position);
                // Only type 1 opens the receipt detail; every other type value opens the outbound
                // order detail.
                if (bean.getStockType() == 1) {
                    WarehouseReceiptDetailActivity.openActivity(mContext, bean.getBusinessId());
                } else {
                    OutboundOrderDetailActivity.openActivity(mContext, bean.getBusinessId());
                }
            }
        });
    }

    @Override
    public void replaceList(List<StockFlowBean> list) {
        smartRefreshLayout.finishRefresh();
        // The first page becomes the new mirror list and the adapter gets the same rows, so later
        // appends extend both from here.
        this.mList = list;
        mAdapter.replaceData(this.mList);
        msvFlow.showContent();
    }

    @Override
    public void addListAtEnd(List<StockFlowBean> list, boolean noMore) {
        msvFlow.showContent();
        // Rows go into both the mirror list and the adapter so that positions keep matching.
        this.mList.addAll(list);
        mAdapter.addData(list);
        // noMore stops further load-more gestures. Otherwise the footer just finishes, and another
        // page may be asked for.
        if (noMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        smartRefreshLayout.finishRefresh();
        // Load-more is also closed with no more data, so an empty result cannot be paged past.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        msvFlow.showEmpty();
    }

    @Override
    public void loadError(String msg, boolean flag) {
        // Ends both refresh and load-more, since either one may have started the failing request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastyHelper.normal(msg);
        // A failed load more keeps the rows shown and asks for the same page next time.
        if (pageNo > 1) {
            pageNo--;
        } else {
            // A first-page failure replaces the list area with the error state.
            msvFlow.showError();
        }
    }

    public static void openActivity(Context context, StockBean bean) {
        Intent intent = new Intent(context, StockFlowActivity.class);
        intent.putExtra("STOCK_BEAN", bean);
        context.startActivity(intent);
    }
}
