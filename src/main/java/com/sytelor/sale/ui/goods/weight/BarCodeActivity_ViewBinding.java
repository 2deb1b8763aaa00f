/*
 * ButterKnife-style binding for BarCodeActivity. The constructor resolves fifteen required views
 * from a root view into the activity's fields, and unbind() nulls them again. The screen has no
 * click handlers, so there are no listeners to attach or remove.
 */
package com.sytelor.sale.ui.goods.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

/**
 * Created once per activity; the returned Unbinder is expected to be unbound when the activity's
 * views are torn down.
 */
public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must be set before this runs.
   */
  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view has another class, naming the quoted field
   * in the error.
   */
  public BarCodeActivity_ViewBinding(BarCodeActivity target, View source) {
    this.target = target;

    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarCode'", ImageView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tvSupplyPrice'", TextView.class);
    target.llMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_member_price, "field 'llMemberPrice'", LinearLayout.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.llOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_other_price, "field 'llOtherPrice'", LinearLayout.class);
    target.tvOtherPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_other_price_key, "field 'tvOtherPriceKey'", TextView.class);
    target.tvOtherPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_other_price_value, "field 'tvOtherPriceValue'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Clears every bound field so stale views are not used after teardown.
   */
  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // Calling unbind() twice throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above holds even if a later step fails.
    this.target = null;

    target.ivBarCode = null;
    target.tvBarCode = null;
    target.tvName = null;
    target.tvSort = null;
    target.tvUnit = null;
    target.tvAttribute = null;
    target.tvMarketValue = null;
    target.tvSupplyPrice = null;
    target.llMemberPrice = null;
    target.tvMemberPrice = null;
    target.llOtherPrice = null;
    target.tvOtherPriceKey = null;
    target.tvOtherPriceValue = null;
    target.tvWeight = null;
    target.tvRemark = null;
  }
}
