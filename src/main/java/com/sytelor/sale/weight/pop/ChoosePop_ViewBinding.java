/*
 * Connects a ChoosePop to its content view: it looks up the list and the cancel and confirm views,
 * stores the list in the popup's field and routes both clicks to ChoosePop.onClick, and unbind
 * reverses each step once.
 */
package com.sytelor.sale.weight.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class ChoosePop_ViewBinding implements Unbinder {
  private ChoosePop target;

  private View view7f080203;

  private View view7f080206;

  public ChoosePop_ViewBinding(final ChoosePop target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the view tree, so a layout without these
    // ids fails at bind time.
    target.stockRView = Utils.findRequiredViewAsType(source, R.id.list_stock, "field 'stockRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f080203 = view;
    // Debounced listener, so rapid repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePop target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockRView = null;

    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
  }
}
