/*
 * Binds the warning screen's TabLayout and ViewPager to the activity's fields, and fails if either
 * is missing or has the wrong type. unbind clears those fields again.
 */
package com.sytelor.sale.ui.main.weight;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sytelor.sale.R;

/**
 * <p>Description: 库存预警Activity绑定器 <p>
 */

public class InventoryWarningActivity_ViewBinding implements Unbinder {

    private InventoryWarningActivity target;

    public InventoryWarningActivity_ViewBinding(InventoryWarningActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public InventoryWarningActivity_ViewBinding(InventoryWarningActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpInventory = Utils.findRequiredViewAsType(source, R.id.vp_inventory, "field 'vpInventory'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InventoryWarningActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpInventory = null;
    }
}
