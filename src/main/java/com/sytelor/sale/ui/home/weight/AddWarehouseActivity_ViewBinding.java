/*
 * Links AddWarehouseActivity's annotated view fields to views found under a source view. It sends
 * clicks on the default switch and the save button to the activity's onClick, through
 * ButterKnife's debouncing listener. Each required lookup fails if the id is absent or the view
 * has another type. unbind clears the target's fields and both listeners. A second call to unbind
 * throws IllegalStateException, because the target is already null.
 */
package com.sytelor.sale.ui.home.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.hjq.bar.TitleBar;

public class AddWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private AddWarehouseActivity target;

  /**
   * The switch view, kept so that unbind can remove its click listener.
   */
  private View view7f0801c6;

  /**
   * The save button, kept for the same reason; the activity has no field for it.
   */
  private View view7f080243;

  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target) {
    // Uses the window's decor view as the root, so every bound id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AddWarehouseActivity_ViewBinding(final AddWarehouseActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The switch is looked up once as a plain View and then cast, so one view both fills
    // switchButton and receives the click listener.
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'onClick'");
    target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", Switch.class);
    view7f0801c6 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_save has no field on the activity; it only routes clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f080243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWarehouseActivity target = this.target;
    // Throws on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etRemark = null;
    target.tvCount = null;
    target.switchButton = null;
    target.etName = null;
    target.etNumber = null;
    target.etAddress = null;
    target.etManager = null;
    target.etPhone = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbind.
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f080243.setOnClickListener(null);
    view7f080243 = null;
  }
}
