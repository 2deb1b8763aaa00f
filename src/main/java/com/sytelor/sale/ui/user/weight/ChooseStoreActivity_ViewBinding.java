/*
 * Binds ChooseStoreActivity's store list field to the list view in its layout and clears it on
 * unbind, which throws if called twice.
 */
package com.sytelor.sale.ui.user.weight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class ChooseStoreActivity_ViewBinding implements Unbinder {
  private ChooseStoreActivity target;

  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target) {
    // The window's decor view serves as the root, so binding needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStoreActivity_ViewBinding(ChooseStoreActivity target, View source) {
    this.target = target;

    target.storeRView = Utils.findRequiredViewAsType(source, R.id.list_store, "field 'storeRView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeRView = null;
  }
}
