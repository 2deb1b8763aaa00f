/*
 * Adapter that draws one stock-flow record per row: its date, the first goods line's photo and
 * name, and the order number and quantity, labelled as inbound or outbound.
 */
package com.sytelor.sale.ui.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;

import java.util.List;

public class StockFlowAdapter extends BaseQuickAdapter<StockFlowBean, BaseViewHolder> {
    public StockFlowAdapter(int layoutResId, List<StockFlowBean> data) {
        super(R.layout.item_of_stock_flow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlowBean item) {
        helper.setText(R.id.tv_date, item.getCreateDate());
        // Only the first goods line is shown, so getStockFlowingGoodsModelList must be non-null
        // and hold at least one entry.
        StockFlowDetailBean detailBean = item.getStockFlowingGoodsModelList().get(0);

        List<String> picList = StringUtil.splitString(detailBean.getPhotos(), ",");

        if (!picList.isEmpty()) {
            // Same photo rule as the stock list: an http value is loaded as is, and anything else
            // gets BASE_URL + "basic" in front.
            if (picList.get(0).startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, picList.get(0), helper.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + picList.get(0), helper.getView(R.id.iv_image));
            }
        }
        helper.setText(R.id.tv_name, detailBean.getGoodsName());

        // Type 1 gets the inbound labels. Any other value, such as 2, gets the outbound labels.
        if (item.getStockType() == 1) {
            helper.setText(R.id.tv_type, "入库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "入库量：" + detailBean.getStockNum());
        } else {
            helper.setText(R.id.tv_type, "出库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "出库量：" + detailBean.getStockNum());
        }
    }
}
