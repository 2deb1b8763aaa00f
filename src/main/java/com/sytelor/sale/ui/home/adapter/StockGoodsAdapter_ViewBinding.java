/*
 * Looks up the row's iv_image view and stores it in the StockGoodsAdapter's ivImage field, and
 * nulls that field again on unbind.
 */
package com.sytelor.sale.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class StockGoodsAdapter_ViewBinding implements Unbinder {
    private StockGoodsAdapter target;

    public StockGoodsAdapter_ViewBinding(StockGoodsAdapter target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        StockGoodsAdapter target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
