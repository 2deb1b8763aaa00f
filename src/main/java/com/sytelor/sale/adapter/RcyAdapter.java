/*
 * Binds each RcyBean to a row by writing only its name into tv_value; the checked flag is never
 * read, so these rows show no selection mark.
 */
package com.sytelor.sale.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.beans.RcyBean;

import java.util.List;

/**
 * Rows of RcyPop: one option name each.
 */
public class RcyAdapter extends BaseQuickAdapter<RcyBean, BaseViewHolder> {

    public RcyAdapter(int layoutResId, List<RcyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyBean item) {
        // Runs on every bind, so a recycled row always shows its current option's name.
        helper.setText(R.id.tv_value, item.getName());
    }
}
