/*
 * Binds the nested operator RecyclerView field of OperatorManagementAdapter to the list_operator
 * view of a row, and clears it on unbind.
 */
package com.sytelor.sale.ui.manage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;

public class OperatorManagementAdapter_ViewBinding implements Unbinder {
    private OperatorManagementAdapter target;

    public OperatorManagementAdapter_ViewBinding(OperatorManagementAdapter target, View source) {
        this.target = target;

        target.operatorRView = Utils.findRequiredViewAsType(source, R.id.list_operator, "field 'operatorRView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OperatorManagementAdapter target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.operatorRView = null;
    }
}
