/*
 * Binds one stock flow record per list row. The header shows an inbound or outbound order number
 * and quantity, and the body shows the first goods line's photo, name and market price. Photo
 * paths are turned into absolute URLs before they are handed to the image loader.
 */
package com.sytelor.sale.ui.finance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.stock.bean.StockFlowBean;
import com.sytelor.sale.ui.stock.bean.StockFlowDetailBean;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;

import java.util.List;

public class FinanceAdapter extends BaseQuickAdapter<StockFlowBean, BaseViewHolder> {

    public FinanceAdapter(int layoutResId, List<StockFlowBean> data) {
        super(R.layout.item_of_finance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlowBean item) {
        // Only the first goods line is shown, so the record must carry at least one, because
        // get(0) on an empty list throws.
        StockFlowDetailBean bean = item.getStockFlowingGoodsModelList().get(0);
        if (item.getStockType() == 1) {//入库
            helper.setText(R.id.tv_type, "入库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "入库数量：" + bean.getStockNum())
                    .setText(R.id.tv_label, "入库");
            helper.getView(R.id.tv_label).setSelected(false);
        } else {
            helper.setText(R.id.tv_type, "出库单号：" + item.getStockOrder())
                    .setText(R.id.tv_num, "出库数量：" + bean.getStockNum())
                    .setText(R.id.tv_label, "出库");
            // Any stock type other than 1 is shown as outbound, and the label's selected state is
            // true only in this branch.
            helper.getView(R.id.tv_label).setSelected(true);
        }

        //图片
        List<String> list = StringUtil.splitString(bean.getPhotos(), ",");
        if (!list.isEmpty()) {
            String pic = list.get(0);
            // Full http URLs load as they are, while other paths get BASE_URL plus "basic" in
            // front, so "/a.jpg" becomes BASE_URL + "basic/a.jpg". With no photos, no load is
            // issued and the image view is left untouched.
            if (pic.startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, pic, helper.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + pic, helper.getView(R.id.iv_image));
            }
        }
        //名称
        helper.setText(R.id.tv_name, bean.getGoodsName())
                .setText(R.id.tv_market_value, "市场价：" + bean.getPrice());
    }
}
