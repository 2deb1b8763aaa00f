/*
 * Holds GoodsAdapter's one view binding: it looks up the required image view in a row view and
 * stores it in the adapter's field, and unbind clears that field once, throwing on a second call.
 */
package com.sytelor.sale.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class GoodsAdapter_ViewBinding implements Unbinder {
  private GoodsAdapter target;

  public GoodsAdapter_ViewBinding(GoodsAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
