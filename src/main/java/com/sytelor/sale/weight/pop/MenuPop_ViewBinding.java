/*
 * Connects a MenuPop to its content view by filling menuRView and routing debounced taps on
 * tv_cancel to MenuPop.onClick; unbind clears both.
 */
package com.sytelor.sale.weight.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class MenuPop_ViewBinding implements Unbinder {
  private MenuPop target;

  private View view7f080203;

  public MenuPop_ViewBinding(final MenuPop target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks list_menu.
    target.menuRView = Utils.findRequiredViewAsType(source, R.id.list_menu, "field 'menuRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuPop target = this.target;
    // A second unbind throws, since target is nulled on the first call and the cancel view's
    // listener is detached with it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRView = null;

    view7f080203.setOnClickListener(null);
    view7f080203 = null;
  }
}
