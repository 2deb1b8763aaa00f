/*
 * Connects MainActivity's four tab fields to the views with ids tv_home, tv_goods, tv_stock and
 * tv_finance, and routes their clicks to MainActivity.onClick, which switches on the view id.
 * unbind reverses this and may run only once.
 */
package com.sytelor.sale.ui.main.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeClickView;
  private View goodsClickView;
  private View stockClickView;
  private View financeClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id, so a
    // missing tab view stops startup instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    // The view is kept so unbind can remove its listener.
    homeClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, then passes
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onClick'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    goodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    stockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finance, "field 'tvFinance' and method 'onClick'");
    target.tvFinance = Utils.castView(view, R.id.tv_finance, "field 'tvFinance'", TextView.class);
    financeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvGoods = null;
    target.tvStock = null;
    target.tvFinance = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
    stockClickView.setOnClickListener(null);
    stockClickView = null;
    financeClickView.setOnClickListener(null);
    financeClickView = null;
  }
}
