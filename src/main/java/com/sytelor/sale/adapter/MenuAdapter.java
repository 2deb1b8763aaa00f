package com.sytelor.sale.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.beans.MenuBean;

import java.util.List;

/**
 * Rows of MenuPop: the entry text, in the entry's own colour when it has one.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public MenuAdapter(int layoutResId, List<MenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_value, item.getValue());
        // Set on every bind, so a recycled row does not keep another entry's colour.
        int color = item.getColor() != 0 ? item.getColor() : R.color.color_text;
        TextView tvValue = helper.getView(R.id.tv_value);
        tvValue.setTextColor(ContextCompat.getColor(mContext, color));
    }
}
