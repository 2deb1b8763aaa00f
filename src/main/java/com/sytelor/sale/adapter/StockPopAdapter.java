/*
 * Binds each ChooseBean to a ChoosePop row: the name goes into tv_value, and iv_state gets one of
 * two check icons depending on the bean's checked flag.
 */
package com.sytelor.sale.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.beans.ChooseBean;

import java.util.List;

/**
 * Rows of ChoosePop: the warehouse name and a check mark on the chosen one.
 */
public class StockPopAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    public StockPopAdapter(int layoutResId, List<ChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        helper.setText(R.id.tv_value, item.getName());
        // Both branches set an image, so a recycled row never keeps another entry's mark; a
        // changed choice shows only after the list is rebound.
        helper.setImageResource(R.id.iv_state, item.isChecked() ? R.mipmap.icon_checked : R.mipmap.icon_no_check);
    }
}
