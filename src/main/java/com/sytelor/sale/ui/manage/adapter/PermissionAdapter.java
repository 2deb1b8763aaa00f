/*
 * Lists permissions, each with a name and a switch that shows the bean's open flag. Tapping the
 * switch flips that flag and redraws every row, so the bean list, not the switch, holds the state
 * that convert applies again on each bind.
 */
package com.sytelor.sale.ui.manage.adapter;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.manage.bean.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {
    @BindView(R.id.switch_button)
    Switch switchButton;

    /**
     * layoutResId is ignored; rows always use item_of_permission.
     */
    public PermissionAdapter(int layoutResId, List<PermissionBean> data) {
        super(R.layout.item_of_permission, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        // This binds switchButton again to the current row's switch, so the field refers to the
        // row being bound.
        ButterKnife.bind(this, helper.itemView);
        helper.setText(R.id.tv_name, item.getName());

        if (item.isOpen()) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        // A click listener is used instead of a checked-change listener: the tap flips the bean's
        // flag, and notifyDataSetChanged runs convert again, which sets the switch from that flag.
        switchButton.setOnClickListener((v) -> {
            if (item.isOpen()) {
                item.setOpen(false);
            } else {
                item.setOpen(true);
            }
            notifyDataSetChanged();
        });
    }
}
