/*
 * Shows each home-screen function entry as a tile: the entry's integer type picks a mipmap icon,
 * which GlideLoaderUtil loads into the image view, and HomeFunctionType.getString supplies the
 * label. The adapter holds one ButterKnife-bound ivImage field, not one per holder, so each
 * convert call rebinds it to the current row before loading.
 */
package com.sytelor.sale.ui.home.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.R;
import com.sytelor.sale.constants.HomeFunctionType;
import com.sytelor.sale.ui.home.bean.HomeFunctionBean;
import com.sytelor.sale.util.GlideLoaderUtil;

import java.util.List;

public class HomeFunctionAdapter extends BaseQuickAdapter<HomeFunctionBean, BaseViewHolder> {

    /**
     * Shared by all rows; it points at the image view of whichever row convert bound most
     * recently.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;

    public HomeFunctionAdapter(int layoutResId, List<HomeFunctionBean> data) {
        // The layoutResId argument is ignored; every row inflates item_of_home_function.
        super(R.layout.item_of_home_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFunctionBean item) {
        // Must run before the icon load, or the image would go into the previously bound row's
        // view, since ivImage is reassigned on every call.
        ButterKnife.bind(this, helper.itemView);
        int type = item.getType();
        // Types 1 to 4 are handled; any other type sets neither the icon nor the name.
        switch (type) {
            case HomeFunctionType.TYPE_STOCK_IN:
                GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_warehousing, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
            case HomeFunctionType.TYPE_STOCK_OUT:
                GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_out_of_stock, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
            case HomeFunctionType.TYPE_OPERATOR:
                GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_operator, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
            case HomeFunctionType.TYPE_STOCK:
                GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_warehouse, ivImage);
                helper.setText(R.id.tv_name, HomeFunctionType.getString(item.getType()));
                break;
        }
    }
}
