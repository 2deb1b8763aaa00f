/*
 * List adapter for inventory goods rows that puts a rounded-corner image from the app's resources
 * into each row's image view.
 */
package com.sytelor.sale.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.main.bean.InventoryBean;
import com.sytelor.sale.util.GlideLoaderUtil;

import java.util.List;

public class InventoryAdapter extends BaseQuickAdapter<InventoryBean, BaseViewHolder> {
    public InventoryAdapter(int layoutResId, List<InventoryBean> data) {
        super(R.layout.item_of_inventory_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryBean item) {
        // Each row gets the same bundled mipmap, loaded through the app's image helper.
        GlideLoaderUtil.loadRoundedCornerImage(mContext, R.mipmap.icon_inventory_goods, helper.getView(R.id.iv_image));
    }
}
