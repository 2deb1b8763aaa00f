/*
 * Binds AddOperatorActivity to its layout with ButterKnife: the constructor looks up the phone and
 * password fields and the save view, and routes debounced save clicks to onClick. unbind releases
 * those references and can run only once.
 */
package com.sytelor.sale.ui.manage.weight;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class AddOperatorActivity_ViewBinding implements Unbinder {
  private AddOperatorActivity target;

  private View saveView;

  @UiThread
  public AddOperatorActivity_ViewBinding(AddOperatorActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOperatorActivity_ViewBinding(final AddOperatorActivity target, View source) {
    this.target = target;

    // The quoted names appear in the error raised when a required view is missing from the layout.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOperatorActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    // The listener is detached before the view reference is dropped.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
