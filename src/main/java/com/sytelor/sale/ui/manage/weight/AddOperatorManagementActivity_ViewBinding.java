/*
 * Binds AddOperatorManagementActivity to its layout with ButterKnife: the constructor assigns the
 * title bar, the remark and name fields, the counter text and the permission list, and sends
 * debounced save clicks to the no-argument onClick. unbind clears those fields and the save
 * listener and can run only once.
 */
package com.sytelor.sale.ui.manage.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.hjq.bar.TitleBar;

public class AddOperatorManagementActivity_ViewBinding implements Unbinder {
  private AddOperatorManagementActivity target;

  private View saveView;

  @UiThread
  public AddOperatorManagementActivity_ViewBinding(AddOperatorManagementActivity target) {
    // The window's decor view is the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOperatorManagementActivity_ViewBinding(final AddOperatorManagementActivity target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field when its id is missing from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", TitleBar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.permissionRView = Utils.findRequiredViewAsType(source, R.id.list_permission, "field 'permissionRView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOperatorManagementActivity target = this.target;
    // Calling unbind twice fails here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etRemark = null;
    target.tvCount = null;
    target.etName = null;
    target.permissionRView = null;

    // The listener is detached before the reference is dropped.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
