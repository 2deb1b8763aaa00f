/*
 * Links HomeFragment's four figure views, the show toggle, the function area and its grid to views
 * found under the fragment's root. It sends clicks on the show toggle and the refresh icon to
 * onClick through ButterKnife's debouncing listener. unbind clears these fields and both
 * listeners. A second call to unbind throws IllegalStateException.
 */
package com.sytelor.sale.ui.home.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * The show toggle, kept so that unbind can remove its click listener.
   */
  private View view7f080246;

  /**
   * The refresh icon, kept for the same reason; the fragment has no field for it.
   */
  private View view7f0800ef;

  /**
   * Only a source-view constructor exists here, so the caller passes the fragment's root view and
   * every id is looked up under it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvOutOfStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock_money, "field 'tvOutOfStockMoney'", TextView.class);
    target.tvWarehousingMoney = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_money, "field 'tvWarehousingMoney'", TextView.class);
    target.tvGrossProfit = Utils.findRequiredViewAsType(source, R.id.tv_gross_profit, "field 'tvGrossProfit'", TextView.class);
    target.tvOutCount = Utils.findRequiredViewAsType(source, R.id.tv_out_count, "field 'tvOutCount'", TextView.class);
    // tv_show is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.functionRView = Utils.findRequiredViewAsType(source, R.id.list_function, "field 'functionRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    view7f0800ef = view;
    // The debouncing listener means a quick double tap on refresh reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutOfStockMoney = null;
    target.tvWarehousingMoney = null;
    target.tvGrossProfit = null;
    target.tvOutCount = null;
    target.tvShow = null;
    target.llFunction = null;
    target.functionRView = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbind.
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
  }
}
