/*
 * Binds the delete icon and barcode field of ManualInputBarcodeActivity by id and sends delete
 * clicks to its onClick. unbind clears both fields and the listener and throws if called a second
 * time.
 */
package com.sytelor.sale.ui.main.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class ManualInputBarcodeActivity_ViewBinding implements Unbinder {
  private ManualInputBarcodeActivity target;

  private View deleteClickView;

  public ManualInputBarcodeActivity_ViewBinding(ManualInputBarcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualInputBarcodeActivity_ViewBinding(final ManualInputBarcodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteClickView = view;
    // Clicks pass through the debouncing listener before reaching onClick, which deletes one
    // character.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field has no click handler, so only a required lookup cast to EditText is needed.
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_barcode, "field 'etBarCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ManualInputBarcodeActivity target = this.target;
    // target is cleared just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.etBarCode = null;

    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
