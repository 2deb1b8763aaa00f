/*
 * Connects OutboundSuccessActivity to its layout: it stores the tv_num view in tvNum and sends
 * taps on tv_again and tv_see to the activity's onClick. unbind undoes all of this, and it may run
 * only once.
 */
package com.sytelor.sale.ui.home.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class OutboundSuccessActivity_ViewBinding implements Unbinder {
  private OutboundSuccessActivity target;

  private View tvAgainView;

  private View tvSeeView;

  public OutboundSuccessActivity_ViewBinding(OutboundSuccessActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OutboundSuccessActivity_ViewBinding(final OutboundSuccessActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView calls throw when the layout lacks the id, and the quoted text
    // names the member in that error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    tvAgainView = view;
    // DebouncingOnClickListener ignores a second tap that comes right after the first, so a double
    // tap cannot start the scanner or the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "method 'onClick'");
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutboundSuccessActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;

    // Listeners are removed so the held views no longer reach the activity.
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
  }
}
