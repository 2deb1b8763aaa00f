/*
 * Connects StockDetailActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view id under the source view, casts the view to the field's type and assigns it.
 * It then wires the stock flow button to onClick through a listener that filters rapid repeat
 * clicks. unbind reverses this: it clears every bound field and the click listener, so the
 * activity no longer holds the views.
 */
package com.sytelor.sale.ui.stock.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity target;

  private View stockFlowView;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole window.
   */
  public StockDetailActivity_ViewBinding(StockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockDetailActivity_ViewBinding(final StockDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout fails the lookup, and the quoted description is used in that
    // error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvCurNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_num, "field 'tvCurNum'", TextView.class);
    target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
    target.tvInStock = Utils.findRequiredViewAsType(source, R.id.tv_in_stock, "field 'tvInStock'", TextView.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_price, "field 'tvSupplyPrice'", TextView.class);
    target.tvSupplyPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_supply_price_count, "field 'tvSupplyPriceCount'", TextView.class);
    target.tvMarketValueCount = Utils.findRequiredViewAsType(source, R.id.tv_market_value_count, "field 'tvMarketValueCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stock_flow, "method 'onClick'");
    // Kept so that unbind can detach the listener from the same view.
    stockFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvStockNum = null;
    target.tvCurNum = null;
    target.tvOutStock = null;
    target.tvInStock = null;
    target.tvMarketValue = null;
    target.tvSupplyPrice = null;
    target.tvSupplyPriceCount = null;
    target.tvMarketValueCount = null;

    // The listener reaches the activity through the captured target, so it is removed along with
    // the view reference.
    stockFlowView.setOnClickListener(null);
    stockFlowView = null;
  }
}
