/*
 * Binds OutboundOrderDetailActivity's views to its fields. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each required view by id
 * and casts it. unbind nulls every field and refuses a second call.
 */
package com.sytelor.sale.ui.finance.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class OutboundOrderDetailActivity_ViewBinding implements Unbinder {
  private OutboundOrderDetailActivity target;

  public OutboundOrderDetailActivity_ViewBinding(OutboundOrderDetailActivity target) {
    // The decor view contains the whole activity layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public OutboundOrderDetailActivity_ViewBinding(OutboundOrderDetailActivity target, View source) {
    this.target = target;

    // Each view is required and typed, and the string names the field in the error raised if the
    // id is missing or the view is of another type.
    target.tvWarehouseReceipt = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_receipt, "field 'tvWarehouseReceipt'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvExperiencedPerson = Utils.findRequiredViewAsType(source, R.id.tv_experienced_person, "field 'tvExperiencedPerson'", TextView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutboundOrderDetailActivity target = this.target;
    // Clearing twice is treated as an error: the second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.tvWarehouseReceipt = null;
    target.tvDate = null;
    target.tvPerson = null;
    target.tvSaleType = null;
    target.tvWarehouse = null;
    target.tvFee = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvTake = null;
    target.tvRemark = null;
    target.tvCreateDate = null;
    target.tvExperiencedPerson = null;
    target.goodsRView = null;
  }
}
