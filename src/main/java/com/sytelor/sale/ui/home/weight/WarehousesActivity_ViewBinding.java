/*
 * Binds WarehousesActivity's three annotated fields to their views by id, throwing if a view is
 * missing or of the wrong type, and clears them again on unbind.
 */
package com.sytelor.sale.ui.home.weight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.sale.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarehousesActivity_ViewBinding implements Unbinder {
  private WarehousesActivity target;

  public WarehousesActivity_ViewBinding(WarehousesActivity target) {
    // Binding to an activity looks the views up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WarehousesActivity_ViewBinding(WarehousesActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.msvWarehouse = Utils.findRequiredViewAsType(source, R.id.msv_warehouse, "field 'msvWarehouse'", MultipleStatusView.class);
    target.warehouseRView = Utils.findRequiredViewAsType(source, R.id.list_warehouse, "field 'warehouseRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarehousesActivity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.msvWarehouse = null;
    target.warehouseRView = null;
  }
}
