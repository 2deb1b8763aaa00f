/*
 * Butter Knife binding for StockFragment. The constructor looks up each view in the inflated
 * layout by id, assigns it to the fragment's fields, and wires the category label, the warehouse
 * label and the scan icon to StockFragment.onClick. unbind undoes this once, nulling the fields
 * and detaching the listeners; a second call throws.
 */
package com.sytelor.sale.ui.stock.weight;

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

public class StockFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StockFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View tvSortView;

  private View tvStockView;

  private View ivScanView;

  public StockFragment_ViewBinding(final StockFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the quoted field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvStock = Utils.findRequiredViewAsType(source, R.id.msv_stock, "field 'msvStock'", MultipleStatusView.class);
    target.stockRView = Utils.findRequiredViewAsType(source, R.id.list_stock, "field 'stockRView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled and
    // clicks are re-enabled, so a fast double tap opens a popup or the scanner only once.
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
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'tvStockCount'", TextView.class);
    // The scan icon has no field, so only its listener is bound.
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
    StockFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.msvStock = null;
    target.stockRView = null;
    target.etSearch = null;
    target.llChoose = null;
    target.tvSort = null;
    target.tvStock = null;
    target.tvStockNum = null;
    target.tvStockCount = null;

    // Removing the listeners drops their references back to the fragment.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
