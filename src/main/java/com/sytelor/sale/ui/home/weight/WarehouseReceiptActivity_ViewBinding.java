/*
 * Connects WarehouseReceiptActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields, and it attaches click listeners to ll_stock, tv_confirm
 * and tv_add that all call the activity's onClick. The activity's onClick tells the three apart by
 * view id, so these ids must match the cases there. unbind clears the fields and listeners, and
 * calling it twice throws IllegalStateException.
 */
package com.sytelor.sale.ui.home.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class WarehouseReceiptActivity_ViewBinding implements Unbinder {
  private WarehouseReceiptActivity target;

  private View llStockView;

  private View tvConfirmView;

  private View tvAddView;

  public WarehouseReceiptActivity_ViewBinding(WarehouseReceiptActivity target) {
    // With only an activity given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseReceiptActivity_ViewBinding(final WarehouseReceiptActivity target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id, with the quoted text naming the field. This
    // happens before the activity's init touches goodsRView.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_stock, "method 'onClick'");
    llStockView = view;
    // Debouncing drops a tap that follows right after another, so a double tap on confirm does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseReceiptActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvDate = null;
    target.tvManager = null;
    target.tvStock = null;
    target.goodsRView = null;
    target.tvNum = null;
    target.tvCountPrice = null;

    // Removing the listeners stops the kept views from calling back into a destroyed activity.
    llStockView.setOnClickListener(null);
    llStockView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
