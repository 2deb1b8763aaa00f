/*
 * Looks up each view that OutboundDetailActivity shows, by resource id, inside a given root view
 * and stores it in the matching field of the activity. unbind later sets those same fields back to
 * null. The one-argument constructor uses the activity's window decor view as root, so it must run
 * after the content view is set. unbind can be called only once.
 */
package com.sytelor.sale.ui.home.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class OutboundDetailActivity_ViewBinding implements Unbinder {
  private OutboundDetailActivity target;

  public OutboundDetailActivity_ViewBinding(OutboundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutboundDetailActivity_ViewBinding(OutboundDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
    target.tvSmallPrice = Utils.findRequiredViewAsType(source, R.id.tv_small_price, "field 'tvSmallPrice'", TextView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    OutboundDetailActivity target = this.target;
    // Because target is cleared on the next line, a second unbind fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManager = null;
    target.tvOrderNum = null;
    target.tvDate = null;
    target.goodsRView = null;
    target.tvSmallPrice = null;
    target.tvCountPrice = null;
    target.tvOtherFee = null;
    target.tvPayWay = null;
    target.tvAmountPayable = null;
    target.tvActualPrice = null;
    target.tvRemark = null;
  }
}
