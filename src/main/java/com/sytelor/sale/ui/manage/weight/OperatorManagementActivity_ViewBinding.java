/*
 * Binds the three views that OperatorManagementActivity marks with @BindView to its fields, and
 * clears them again in unbind.
 */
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
        // With no explicit root, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OperatorManagementActivity_ViewBinding(OperatorManagementActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has another type. The quoted text names the
        // field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.msvOperator = Utils.findRequiredViewAsType(source, R.id.msv_operator, "field 'msvOperator'", MultipleStatusView.class);
        target.operatorManagementRView = Utils.findRequiredViewAsType(source, R.id.list_operator_management, "field 'operatorManagementRView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OperatorManagementActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.msvOperator = null;
        target.operatorManagementRView = null;
    }
}
