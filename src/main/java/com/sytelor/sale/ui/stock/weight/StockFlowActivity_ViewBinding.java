/*
 * Connects StockFlowActivity's annotated fields to its layout: each id is looked up under the
 * source view, cast to the field's type and assigned, and unbind clears the fields again. No click
 * handlers are bound here; the activity attaches its listeners in code.
 */
package com.sytelor.sale.ui.stock.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.sale.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockFlowActivity_ViewBinding implements Unbinder {
  private StockFlowActivity target;

  public StockFlowActivity_ViewBinding(StockFlowActivity target) {
    // The decor view makes the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public StockFlowActivity_ViewBinding(StockFlowActivity target, View source) {
    this.target = target;

    // A view missing from the layout fails its lookup, and the quoted field name goes into that
    // error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvFlow = Utils.findRequiredViewAsType(source, R.id.msv_flow, "field 'msvFlow'", MultipleStatusView.class);
    target.flowRView = Utils.findRequiredViewAsType(source, R.id.list_flow, "field 'flowRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockFlowActivity target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.smartRefreshLayout = null;
    target.msvFlow = null;
    target.flowRView = null;
  }
}
