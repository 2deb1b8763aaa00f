/*
 * Binds each goods line of a single stock order to a row showing its first photo, name, quantity
 * and price. The quantity is labelled inbound or outbound according to the stock type fixed at
 * construction.
 */
package com.sytelor.sale.ui.finance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<StockFlowDetailBean, BaseViewHolder> {
    /**
     * A value of 1 selects the inbound label and any other value selects outbound; the constructor
     * always overwrites this default.
     */
    private int stockType = 1;

    public OrderGoodsAdapter(int layoutResId, List<StockFlowDetailBean> data, int stockType) {
        super(R.layout.item_of_order_goods, data);
        this.stockType = stockType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlowDetailBean item) {
        //图片
        List<String> list = StringUtil.splitString(item.getPhotos(), ",");
        if (!list.isEmpty()) {
            // Full http URLs are loaded directly and other paths get BASE_URL plus "basic" in
            // front; an empty photo list loads nothing.
            if (list.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, list.get(0), helper.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + list.get(0), helper.getView(R.id.iv_image));
            }
        }
        helper.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_num, item.getStockNum())
                .setText(R.id.tv_price, item.getPrice());//价格

        if (stockType == 1) {
            helper.setText(R.id.tv_type, "入库数量：");
        } else {
            helper.setText(R.id.tv_type, "出库数量：");
        }
    }
}
