/*
 * Shows a warehouse in each row with its name, number, address, manager and phone, and toggles the
 * default tag through defaultType. Clicks on the delete icon and on the whole item are passed on
 * as child clicks.
 */
package com.sytelor.sale.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.home.bean.WarehouseBean;

import java.util.List;

public class WarehouseAdapter extends BaseQuickAdapter<WarehouseBean, BaseViewHolder> {
    public WarehouseAdapter(int layoutResId, List<WarehouseBean> data) {
        // The layoutResId argument is ignored; item_of_warehouse is always used.
        super(R.layout.item_of_warehouse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseBean item) {
        // The null check comes before the comparison because comparing a null Integer with 0 would
        // unbox it and throw; defaultType 0 passes true to setGone, and null or any other value
        // passes false.
        if (item.getDefaultType() != null && item.getDefaultType() == 0) {
            helper.setGone(R.id.tv_default, true);
        } else {
            helper.setGone(R.id.tv_default, false);
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_number, "编号：" + item.getNumber())
                .setText(R.id.tv_address, "地址：" + item.getAddress())
                .setText(R.id.tv_manage, item.getUserName())
                .setText(R.id.tv_phone, item.getTelephone());
        // ll_item is added as a child click, so a tap on the row body reaches the same child-click
        // listener as the delete icon.
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.ll_item);
    }
}
