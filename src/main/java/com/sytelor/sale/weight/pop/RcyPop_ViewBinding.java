/*
 * Connects an RcyPop to its content view by storing the list_value RecyclerView in valueRView;
 * unbind clears that field and throws if called a second time.
 */
package com.sytelor.sale.weight.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class RcyPop_ViewBinding implements Unbinder {
  private RcyPop target;

  public RcyPop_ViewBinding(RcyPop target, View source) {
    this.target = target;

    target.valueRView = Utils.findRequiredViewAsType(source, R.id.list_value, "field 'valueRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RcyPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueRView = null;
  }
}
