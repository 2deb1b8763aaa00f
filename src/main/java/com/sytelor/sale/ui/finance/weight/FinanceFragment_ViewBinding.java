/*
 * Binds FinanceFragment's views from a given root view and routes clicks on the sort and stock
 * labels to FinanceFragment.onClick. The constructor looks up and casts every required view.
 * unbind nulls those fields on the fragment and removes the two click listeners. It can run only
 * once per binding.
 */
package com.sytelor.sale.ui.finance.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.sale.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinanceFragment_ViewBinding implements Unbinder {
  private FinanceFragment target;

  private View tvSortView;

  private View tvStockView;

  /**
   * Each lookup is required and typed, and the string names the field in the error raised when a
   * view is missing or of the wrong type. There is no single-argument constructor, so the caller
   * must pass the fragment's root view.
   */
  public FinanceFragment_ViewBinding(final FinanceFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvFinance = Utils.findRequiredViewAsType(source, R.id.msv_finance, "field 'msvFinance'", MultipleStatusView.class);
    target.financeRView = Utils.findRequiredViewAsType(source, R.id.list_finance, "field 'financeRView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    View view;
    // The same view is both stored in tvSort and wired to onClick. It is kept in tvSortView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    // A debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWarehousingVolume = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_volume, "field 'tvWarehousingVolume'", TextView.class);
    target.tvOutgoingAmount = Utils.findRequiredViewAsType(source, R.id.tv_outgoing_amount, "field 'tvOutgoingAmount'", TextView.class);
    target.tvGrossProfit = Utils.findRequiredViewAsType(source, R.id.tv_gross_profit, "field 'tvGrossProfit'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.msvFinance = null;
    target.financeRView = null;
    target.etSearch = null;
    target.llChoose = null;
    target.tvSort = null;
    target.tvStock = null;
    target.tvWarehousingVolume = null;
    target.tvOutgoingAmount = null;
    target.tvGrossProfit = null;

    // The listeners are removed so the views no longer hold a reference back to the fragment.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvStockView.setOnClickListener(null);
    tvStockView = null;
  }
}
