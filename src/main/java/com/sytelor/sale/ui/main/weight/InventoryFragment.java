/*
 * Shows one stock-warning list (all, high or low, chosen by status) in a RecyclerView under a
 * pull-to-refresh layout. initList fills the list with blank InventoryBean objects, and their
 * count depends on status. Each resume calls autoRefresh, whose listener goes back to page one and
 * replaces the adapter's data. Pulling up for more appends another batch of the same size.
 * replaceList and addListAtEnd are the IInventoryView methods through which data reaches the
 * adapter.
 */
package com.sytelor.sale.ui.main.weight;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseFragment;
import com.sytelor.sale.ui.main.adapter.InventoryAdapter;
import com.sytelor.sale.ui.main.bean.InventoryBean;
import com.sytelor.sale.ui.main.presenter.impl.InventoryPresenterImpl;
import com.sytelor.sale.ui.main.view.IInventoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 库存预警Fragment <p>
 */

public class InventoryFragment extends BaseFragment<IInventoryView, InventoryPresenterImpl> implements IInventoryView {

    /**
     * Which list to show: TAG_ALL, TAG_HIGH or TAG_LOW. It is kept in the arguments so it survives
     * re-creation.
     */
    private int status = 0;
    public static final int TAG_ALL = 0;
    public static final int TAG_HIGH = 1;
    public static final int TAG_LOW = 2;

    /**
     * For the fragment manager, which makes the fragment anew after a restart; status then comes
     * back from the arguments.
     */
    public InventoryFragment() {
    }

    /**
     * Stores status both in the field and in the arguments bundle; initEventAndData reads it back
     * from the arguments.
     */
    public InventoryFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_goods)
    RecyclerView goodsRView;

    private InventoryAdapter mAdapter;
    private List<InventoryBean> mList = new ArrayList<>();
    /**
     * Page counter: reset to 1 by each refresh and raised by one on each load-more.
     */
    private int pageNo = 1;

    @Override
    protected InventoryPresenterImpl initPresenter() {
        return new InventoryPresenterImpl();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_inventory;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the list from page one; inside InventoryWarningActivity, only the
        // visible tab's fragment reaches onResume.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initEventAndData() {
        status = getArguments().getInt("status");
        initRefreshLayout();
    }

    /**
     * 根据相应的tag，在list中添加数据
     */
    private void initList() {
        mList.clear();
        // Example: TAG_ALL yields three beans, TAG_HIGH two and TAG_LOW one; any other status
        // leaves the list empty.
        switch (status) {
            case TAG_ALL:
                mList.add(new InventoryBean());
                mList.add(new InventoryBean());
                mList.add(new InventoryBean());
                break;
            case TAG_HIGH:
                mList.add(new InventoryBean());
                mList.add(new InventoryBean());
                break;
            case TAG_LOW:
                mList.add(new InventoryBean());
                break;
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                initList();
                // replaceList closes the refresh header once the adapter holds the new list.
                replaceList(mList, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                // The page goes in a new list: mList is the adapter's own after a refresh.
                mList = new ArrayList<>();
                initList();
                if (pageNo > 1) {
                    addListAtEnd(mList, true);
                } else {
                    addListAtEnd(mList, false);
                }
            }
        });
        // The adapter starts on the initial empty mList; data first arrives when autoRefresh in
        // onResume fires the refresh listener.
        mAdapter = new InventoryAdapter(R.layout.item_of_inventory_goods, mList);
        goodsRView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRView.setAdapter(mAdapter);
    }

    @Override
    public void replaceList(List<InventoryBean> list, boolean noMoreData) {
        mList = list;
        // The adapter shows the given list in place of its previous data, and finishRefresh then
        // closes the pull-down header.
        mAdapter.replaceData(mList);
        refreshLayout.finishRefresh();
    }

    @Override
    public void addListAtEnd(List<InventoryBean> list, boolean noMoreData) {
        mAdapter.addData(list);
        // After appending, mList follows the adapter's full data. Example: two TAG_HIGH items
        // after a refresh plus two loaded gives four.
        mList = mAdapter.getData();
        if (noMoreData) {
            // With noMoreData the footer shows its end state and stops further load-more;
            // otherwise the footer just closes so another page can be requested.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
