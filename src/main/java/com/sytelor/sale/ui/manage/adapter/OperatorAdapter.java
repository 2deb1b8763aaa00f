/*
 * Binds one operator row by showing its phone number, and reports taps on its delete icon through
 * the adapter's child-click listener.
 */
package com.sytelor.sale.ui.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.manage.bean.OperatorBean;

import java.util.List;

public class OperatorAdapter extends BaseQuickAdapter<OperatorBean, BaseViewHolder> {

    /**
     * layoutResId is ignored; rows always use item_of_operator.
     */
    public OperatorAdapter(int layoutResId, List<OperatorBean> data) {
        super(R.layout.item_of_operator, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorBean item) {
        helper.setText(R.id.tv_phone, item.getPhone());
        // OperatorManagementAdapter registers the listener that receives this click and asks for
        // confirmation before deleting.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
