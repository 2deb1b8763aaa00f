/*
 * Wires OutboundOrderActivity to its layout. Each field gets its view looked up by id in a root
 * view, and four views get debounced click listeners that all call the activity's onClick. Those
 * four views are kept in fields so unbind can detach their listeners after nulling the activity's
 * fields. unbind works only once.
 */
package com.sytelor.sale.ui.home.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class OutboundOrderActivity_ViewBinding implements Unbinder {
  private OutboundOrderActivity target;

  /**
   * The four click-bound views are held only so that unbind can clear their listeners.
   */
  private View view7f08011f;

  private View view7f08011b;

  private View view7f080206;

  private View view7f0801f7;

  public OutboundOrderActivity_ViewBinding(OutboundOrderActivity target) {
    // Uses the window decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public OutboundOrderActivity_ViewBinding(final OutboundOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
    target.etOtherFee = Utils.findRequiredViewAsType(source, R.id.et_other_fee, "field 'etOtherFee'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    // findRequiredView throws if the id is absent from source; the quoted text names the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.ll_stock, "method 'onClick'");
    view7f08011f = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled on the main thread, which guards confirm against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "method 'onClick'");
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OutboundOrderActivity target = this.target;
    // A second unbind throws here, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvDate = null;
    target.tvManager = null;
    target.tvStock = null;
    target.goodsRView = null;
    target.etOtherFee = null;
    target.tvFee = null;
    target.tvPayWay = null;
    target.etRemark = null;
    target.tvNum = null;
    target.tvCountPrice = null;

    // Detaching the listeners stops these views from keeping a reference to the activity.
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
  }
}
