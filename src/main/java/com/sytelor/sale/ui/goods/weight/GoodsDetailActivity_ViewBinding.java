/*
 * Connects a GoodsDetailActivity's view fields to the views in its layout and later clears them.
 * The constructor looks up each view by resource id under a root view and assigns it to the
 * matching field of the activity. unbind nulls the same fields and refuses a second call. Every
 * lookup is required, so a missing or mistyped view makes binding fail at once instead of leaving
 * a null field.
 */
package com.sytelor.sale.ui.goods.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a repeated unbind.
   */
  private GoodsDetailActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups find nothing.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id and casts to the requested class; the quoted text names the
   * field and appears in the error when the view is absent or of another type.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    // The two divider lines are bound as plain View with no type check, unlike the other fields.
    target.lineMemberPrice = Utils.findRequiredView(source, R.id.line_member_price, "field 'lineMemberPrice'");
    target.llMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_member_price, "field 'llMemberPrice'", LinearLayout.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tvSupplyPrice'", TextView.class);
    target.lineOtherPrice = Utils.findRequiredView(source, R.id.line_other_price, "field 'lineOtherPrice'");
    target.llOtherPrice = Utils.findRequiredViewAsType(source, R.id.ll_other_price, "field 'llOtherPrice'", LinearLayout.class);
    target.tvOtherPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_other_price_key, "field 'tvOtherPriceKey'", TextView.class);
    target.tvOtherPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_other_price_value, "field 'tvOtherPriceValue'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other step, so a second
    // unbind sees null and throws instead of clearing twice.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.bannerGoods = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvNumber = null;
    target.tvSort = null;
    target.tvBarCode = null;
    target.tvAttribute = null;
    target.tvWeight = null;
    target.tvMarketValue = null;
    target.lineMemberPrice = null;
    target.llMemberPrice = null;
    target.tvMemberPrice = null;
    target.tvSupplyPrice = null;
    target.lineOtherPrice = null;
    target.llOtherPrice = null;
    target.tvOtherPriceKey = null;
    target.tvOtherPriceValue = null;
    target.tvRemark = null;
  }
}
