/*
 * Assigns the stock-warning fragment's text view, refresh layout and list view from the inflated
 * layout to its fields, and fails if any is missing or has another type. unbind clears the same
 * fields.
 */
package com.sytelor.sale.ui.main.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>Description: 库存预警Fragment绑定器 <p>
 */

public class InventoryFragment_ViewBinding implements Unbinder {
    private InventoryFragment target;

    /**
     * source must be the fragment's inflated root view; this is the only constructor, so the
     * caller supplies it.
     */
    public InventoryFragment_ViewBinding(InventoryFragment target, View source) {
        this.target = target;

        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.goodsRView = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsRView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InventoryFragment target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStock = null;
        target.refreshLayout = null;
        target.goodsRView = null;
    }
}
