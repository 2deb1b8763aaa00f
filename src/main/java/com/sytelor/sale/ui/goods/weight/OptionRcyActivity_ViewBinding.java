/*
 * Binds OptionRcyActivity's toolbar, option label and list fields, and routes taps on the confirm
 * view to its onClick. unbind clears the fields and that listener, and a second unbind throws.
 */
package com.sytelor.sale.ui.goods.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.hjq.bar.TitleBar;

public class OptionRcyActivity_ViewBinding implements Unbinder {
  private OptionRcyActivity target;

  /**
   * Kept only so unbind can remove the confirm view's listener.
   */
  private View tvConfirmView;

  public OptionRcyActivity_ViewBinding(OptionRcyActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OptionRcyActivity_ViewBinding(final OptionRcyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", TitleBar.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.optionRView = Utils.findRequiredViewAsType(source, R.id.list_option, "field 'optionRView'", RecyclerView.class);
    // The confirm view has no field in the activity and is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptionRcyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOption = null;
    target.optionRView = null;

    // Only the confirm view has a listener to remove; the other bindings are fields only.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
