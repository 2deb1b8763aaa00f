/*
 * Shows a paged, searchable, category-filtered list of goods whose swipe rows offer delete, edit,
 * detail and barcode views. Every reload goes through the refresh layout: search submit, scan
 * result, category choice, resume and becoming visible all call autoRefresh, whose listener resets
 * pageNo to 1 and asks the presenter for typeId, keyword and page, while load more increments
 * pageNo first. Results arrive through the IGoodsView callbacks, which replace or append rows,
 * show the empty or error state and end the refresh or load-more indicator. Row positions from the
 * adapter are used to index mList, so both must list the same rows in the same order.
 */
package com.sytelor.sale.ui.goods.weight;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.sytelor.sale.ui.goods.adapter.GoodsAdapter;
import com.sytelor.sale.ui.goods.bean.GoodsBean;
import com.sytelor.sale.ui.goods.presenter.impl.GoodsPresenterImpl;
import com.sytelor.sale.ui.goods.view.IGoodsView;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.util.SystemUtil;
import com.sytelor.sale.util.ToastyHelper;
import com.sytelor.sale.weight.dialog.MessageDialog;
import com.sytelor.sale.weight.other.SwipeItemLayout;
import com.sytelor.sale.weight.pop.RcyPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment<IGoodsView, GoodsPresenterImpl>
    implements IGoodsView {

  @BindView(R.id.smart_refresh) SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.msv_goods) MultipleStatusView msvGoods;
  @BindView(R.id.list_goods) RecyclerView goodsRView;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.tv_sort) TextView tvSort;
  private GoodsAdapter mAdapter;
  private List<GoodsBean> mList = new ArrayList<>();
  /**
   * Rebuilt on each successful category fetch, and categories are fetched again on every resume.
   */
  private RcyPop sortPop = null;
  /**
   * Replaced by a new dialog for every delete request; held so onConfirm can dismiss it and
   * onDestroy can close it.
   */
  private MessageDialog deleteTipDialog = null;

  /**
   * Page being requested or last loaded, starting at 1; refresh resets it, load more increments
   * it, and a failed load more rolls it back.
   */
  private int pageNo = 1;
  /**
   * Search text sent with every load, empty when nothing has been searched; set on search submit
   * or from a scan result.
   */
  private String keyword = "";
  /**
   * Category filter sent with every load; null means all categories, and choosing the first popup
   * entry sets it back to null.
   */
  private String typeId = null;

  @Override
  protected int layoutId() {
    return R.layout.fragment_goods;
  }

  @Override
  protected GoodsPresenterImpl initPresenter() {
    return new GoodsPresenterImpl();
  }

  @Override
  protected void initEventAndData() {
    initRefreshLayout();
    init();
  }

  /**
   * Each resume refetches the categories and reloads page 1 with the current filter and keyword.
   */
  @Override public void onResume() {
    super.onResume();
    //获取分类列表
    mPresenter.getSortList();
    smartRefreshLayout.autoRefresh();
  }

  /**
   * Showing the fragment again reloads from page 1 with the current filter and keyword; hiding it
   * only writes a log line.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      LogUtils.e(false);
    } else {
      smartRefreshLayout.autoRefresh();
    }
  }

  @Override public void onRightClick(View view) {
    AddGoodsActivity.openActivity(mContext, null);
  }

  /**
   * Sends the current filter, keyword and page; the view callbacks below handle what comes back.
   */
  private void loadData() {
    mPresenter.loadData(typeId, keyword, pageNo);
  }

  private void init() {
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action updates the keyword and reloads. The text is trimmed, so a box
        // holding only spaces searches with an empty keyword.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          keyword = etSearch.getText().toString().trim();
          smartRefreshLayout.autoRefresh();
          SystemUtil.hideSoftInput(mContext, etSearch);
        }
        // Returning true consumes every editor action, including non-search ones, which then do
        // nothing.
        return true;
      }
    });
  }

  private void initRefreshLayout() {
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts over at page 1, and replaceList then swaps in the whole list.
        pageNo = 1;
        loadData();
      }
    });

    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent; loadError decrements it again if this page
        // fails, so the next load more asks for the same page.
        pageNo++;
        loadData();
      }
    });

    mAdapter = new GoodsAdapter(R.layout.item_of_goods, mList);
    goodsRView.setLayoutManager(new LinearLayoutManager(mContext));
    //侧滑事件和无缝切换
    goodsRView.addOnItemTouchListener(
        new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
    goodsRView.setAdapter(mAdapter);

    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter position and indexes mList directly, which holds only while both
        // list the same rows.
        GoodsBean bean = mList.get(position);
        switch (view.getId()) {
          case R.id.iv_delete:

            showDeleteTipDialog(bean.getId(), position);
            break;
          case R.id.rl_item:
            GoodsDetailActivity.openActivity(mContext, bean.getId());
            break;
          case R.id.tv_edit:
            AddGoodsActivity.openActivity(mContext, bean.getId());
            break;
          case R.id.tv_view_barcode:
            BarCodeActivity.openActivity(mContext, bean.getId());
            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * id and position are carried to the presenter so that deleteSuccess can remove that one row
   * without a reload.
   */
  private void showDeleteTipDialog(String id, int position) {
    deleteTipDialog = new MessageDialog(mContext, new MessageDialog.MDListener() {
      @Override public void onConfirm() {
        // The loading indicator shown here is dismissed by both deleteSuccess and deleteFailure.
        showLoading(true);
        deleteTipDialog.dismiss();
        mPresenter.deleteGoods(id, position);
      }

      @Override public void onCancel() {

      }
    });
    deleteTipDialog.setTip("确定删除当前商品吗？");
    deleteTipDialog.show();
  }

  @Override public void deleteSuccess(int position) {
    dismissDialog();
    ToastyHelper.success("删除成功");
    // The adapter removes its row first, then mList is pointed at the adapter's list so later
    // positions index the same rows.
    mAdapter.remove(position);
    mList = mAdapter.getData();
    mAdapter.notifyDataSetChanged();
  }

  @Override public void deleteFailure(String message) {
    dismissDialog();
    ToastyHelper.normal(message);
  }

  @OnClick({
      R.id.iv_scan, R.id.tv_sort
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_scan:
        toScan();
        break;
      case R.id.tv_sort:
        // the popup exists only once the sort list has loaded
        if (sortPop != null) {
          sortPop.showPopupWindow(tvSort);
        }
        break;
    }
  }

  private void toScan() {
    // Starts the scan with the host activity as the caller and a custom capture screen.
    new IntentIntegrator(mActivity).setCaptureActivity(CustomCaptureActivity.class)
        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)// 扫描的类型,可选：一维码,二维码,一/二维码
            .setPrompt("对准条形码/二维码进行识别")// 设置提示语
            .setCameraId(0)// 选择摄像头,可使用前置或者后置
            .setBeepEnabled(true)//是否开启声音,扫完码之后会"哔"的一声
            .setBarcodeImageEnabled(true)// 是否保留扫码成功时的截图
            .initiateScan();// 初始化扫码
  }

  /**
   * Builds a new popup from the fetched categories; picking one sets typeId and the button text,
   * then reloads from page 1.
   */
  @Override public void getSortSuccess(List<RcyBean> list) {
    sortPop = new RcyPop(mContext, list, new RcyPop.OnItemClickListener() {
      @Override public void onClick(RcyBean bean, int position) {
        // Position 0 is treated as the all-categories entry, so its id is never sent as a filter.
        if (position == 0) {
          typeId = null;
        } else {
          typeId = bean.getId();
        }
        tvSort.setText(bean.getName());
        smartRefreshLayout.autoRefresh();
      }
    });
  }

  @Override public void getSortFailure(String message) {
    ToastyHelper.normal(message);
    dismissDialog();
  }

  /**
   * Ends the refresh and shows the first page in place of whatever rows were shown before.
   */
  @Override public void replaceList(List<GoodsBean> list) {
    smartRefreshLayout.finishRefresh();
    mList = list;
    mAdapter.replaceData(mList);
    msvGoods.showContent();
  }

  @Override public void addListAtEnd(List<GoodsBean> list, boolean noMoreData) {
    msvGoods.showContent();
    mAdapter.addData(list);
    // After a delete mList is the adapter's own list, so the rows are added once, through the
    // adapter, and mList is read back from it.
    mList = mAdapter.getData();
    if (noMoreData) {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      smartRefreshLayout.finishLoadMore();
    }
  }

  /**
   * Stops both indicators and blocks further load more until the next refresh.
   */
  @Override public void showEmpty() {
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMoreWithNoMoreData();
    msvGoods.showEmpty();
  }

  @Override public void loadError(String message, boolean flag) {
    // Both indicators are finished because the failed request may have been either a refresh or a
    // load more.
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
    ToastyHelper.normal(message);
    // A failed load more keeps the rows shown and asks for the same page next time.
    if (pageNo > 1) {
      pageNo--;
    } else {
      msvGoods.showError();
    }
  }

  /**
   * Handles the scanner result; parseActivityResult returns null for requests that were not
   * started by IntentIntegrator, and those go to the superclass.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    IntentResult result =
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null) {
      // Null contents means the scan was cancelled, which is only logged.
      if (result.getContents() == null) {
        LogUtils.e("取消扫码");
      } else {
        // The scanned text replaces the search box content with the cursor at its end and becomes
        // the keyword; unlike a typed search, it is not trimmed.
        etSearch.setText(result.getContents());
        etSearch.setSelection(result.getContents().length());
        keyword = result.getContents();
        smartRefreshLayout.autoRefresh();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Closes any popup or dialog that is still showing and drops both references.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (sortPop != null) {
      if (sortPop.isShowing()) {
        sortPop.dismiss();
      }
      sortPop = null;
    }
    if (deleteTipDialog != null) {
      if (deleteTipDialog.isShowing()) {
        deleteTipDialog.dismiss();
      }
      deleteTipDialog = null;
    }
  }
}
