/*
 * Binds each store entry to a RecyclerView row, showing its store name plus a main-account label
 * unless the entry's account type is zero.
 */
package com.sytelor.sale.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.user.beans.ChooseStoreBean;

import java.util.List;

public class ChooseStoreAdapter extends BaseQuickAdapter<ChooseStoreBean, BaseViewHolder> {

    public ChooseStoreAdapter(int layoutResId, List<ChooseStoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseStoreBean item) {
        helper.setText(R.id.tv_name, item.getStoreName());
        // Account type zero sets the label to empty text rather than skipping it, because recycled
        // rows would otherwise keep an earlier row's label.
        if (item.getAccountType() == 0) {
            helper.setText(R.id.tv_type, "");
        } else {
            helper.setText(R.id.tv_type, "(主账号)");
        }
    }
}
