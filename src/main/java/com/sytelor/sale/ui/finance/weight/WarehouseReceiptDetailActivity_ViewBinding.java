/*
 * Connects the receipt detail activity to its layout: the constructor finds four text views and
 * one RecyclerView by id inside a source view and writes them into the activity's fields, and
 * unbind clears those fields. The one-argument constructor uses the window's decor view as the
 * source, so the activity's content view must already be set when it runs. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.sytelor.sale.ui.finance.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class WarehouseReceiptDetailActivity_ViewBinding implements Unbinder {
  private WarehouseReceiptDetailActivity target;

  public WarehouseReceiptDetailActivity_ViewBinding(WarehouseReceiptDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseReceiptDetailActivity_ViewBinding(WarehouseReceiptDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, when its id is missing from the source
    // or the view found there has another type.
    target.tvWarehouseReceipt = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_receipt, "field 'tvWarehouseReceipt'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvExperiencedPerson = Utils.findRequiredViewAsType(source, R.id.tv_experienced_person, "field 'tvExperiencedPerson'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarehouseReceiptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWarehouseReceipt = null;
    target.tvDate = null;
    target.tvExperiencedPerson = null;
    target.tvWarehouse = null;
    target.goodsRView = null;
  }
}
