/*
 * Looks up the row's iv_image view and stores it in the adapter's ivImage field, and nulls that
 * field again on unbind.
 */
package com.sytelor.sale.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class HomeFunctionAdapter_ViewBinding implements Unbinder {
    private HomeFunctionAdapter target;

    public HomeFunctionAdapter_ViewBinding(HomeFunctionAdapter target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the source has no iv_image view or it is
        // not an ImageView.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFunctionAdapter target = this.target;
        // target is nulled on the first unbind, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
