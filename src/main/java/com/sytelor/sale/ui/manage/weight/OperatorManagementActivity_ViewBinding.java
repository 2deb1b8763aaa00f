package com.sytelor.sale.ui.manage.weight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sytelor.sale.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperatorManagementActivity_ViewBinding implements Unbinder {
    private OperatorManagementActivity target;

    public OperatorManagementActivity_ViewBinding(OperatorManagementActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OperatorManagementActivity_ViewBinding(OperatorManagementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the type differs; the text names
        // the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.msvOperator = Utils.findRequiredViewAsType(source, R.id.msv_operator, "field 'msvOperator'", MultipleStatusView.class);
        target.operatorManagementRView = Utils.findRequiredViewAsType(source, R.id.list_operator_management, "field 'operatorManagementRView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OperatorManagementActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.msvOperator = null;
        target.operatorManagementRView = null;
    }
}
