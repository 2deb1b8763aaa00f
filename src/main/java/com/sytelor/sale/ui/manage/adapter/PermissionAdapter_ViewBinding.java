/*
 * Binds the switch field of PermissionAdapter to the switch_button view of a row, and clears it on
 * unbind.
 */
package com.sytelor.sale.ui.manage.adapter;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class PermissionAdapter_ViewBinding implements Unbinder {
    private PermissionAdapter target;

    public PermissionAdapter_ViewBinding(PermissionAdapter target, View source) {
        this.target = target;

        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    }

    @Override
    public void unbind() {
        PermissionAdapter target = this.target;
        // unbind can run once; calling it again throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButton = null;
    }
}
