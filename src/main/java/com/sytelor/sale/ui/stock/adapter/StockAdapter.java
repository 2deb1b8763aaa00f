/*
 * Adapter that draws one stock row per StockBean, showing its first photo, name, stock counts and
 * price.
 */
package com.sytelor.sale.ui.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.stock.bean.StockBean;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;

import java.util.List;

public class StockAdapter extends BaseQuickAdapter<StockBean, BaseViewHolder> {
    public StockAdapter(int layoutResId, List<StockBean> data) {
        super(R.layout.item_of_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean item) {
        // Photos arrive as one comma-separated string, and only the first entry is shown. With no
        // entry, no image load is issued.
        List<String> picList = StringUtil.splitString(item.getPhotos(), ",");

        if (!picList.isEmpty()) {
            if (picList.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, picList.get(0), helper.getView(R.id.iv_image));
            } else {
                // A relative path gets the base URL plus "basic" in front, so "/p/1.jpg" becomes
                // BASE_URL + "basic/p/1.jpg". A value starting with http is used as is.
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + picList.get(0), helper.getView(R.id.iv_image));
            }
        }

        // The price is shown with a yuan sign in front and no number formatting.
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_stock_num, item.getStockNum())
                .setText(R.id.tv_out_stock, item.getOutStock())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_in_stock, item.getInStock());
    }
}
