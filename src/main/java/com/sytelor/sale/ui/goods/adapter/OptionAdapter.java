/*
 * Renders option rows, showing a checked or unchecked icon from each item's flag next to its name.
 */
package com.sytelor.sale.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.beans.RcyBean;

import java.util.List;

/**
 * 选项适配器
 */
public class OptionAdapter extends BaseQuickAdapter<RcyBean, BaseViewHolder> {


    public OptionAdapter(int layoutResId, List<RcyBean> data) {
        super(R.layout.item_of_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyBean item) {
        // Both branches set the icon, so a recycled row never keeps the previous item's checked
        // state.
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_no_check);
        }
        helper.setText(R.id.tv_value, item.getName());
    }
}
