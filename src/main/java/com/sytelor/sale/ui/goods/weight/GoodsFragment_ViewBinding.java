/*
 * Binds GoodsFragment's view fields inside a given root view, wires the sort and scan views to its
 * onClick, and undoes both in unbind. The only constructor takes an explicit source view, so the
 * caller must supply the fragment's inflated layout. unbind throws if called a second time.
 */
package com.sytelor.sale.ui.goods.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.sale.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the scan view has no field in
   * the fragment and is held only here.
   */
  private View tvSortView;
  private View ivScanView;

  /**
   * target is final because the click listeners created below capture it.
   */
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvGoods = Utils.findRequiredViewAsType(source, R.id.msv_goods, "field 'msvGoods'", MultipleStatusView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_sort is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on sort or scan reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scan view only needs a click handler, so it is found but never cast or stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.msvGoods = null;
    target.goodsRView = null;
    target.etSearch = null;
    target.tvSort = null;

    // Clearing the listeners stops later taps on these views from reaching the fragment after
    // unbinding.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
