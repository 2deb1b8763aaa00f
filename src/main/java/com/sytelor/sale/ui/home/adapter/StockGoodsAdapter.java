/*
 * Shows stock goods rows with a photo, name, barcode, price, stock and chosen quantity, plus add,
 * reduce and delete buttons. The isOut flag, fixed at construction, decides which price is shown
 * and the visibility of the stock label. As in the other adapters, the shared ivImage field is
 * rebound to the current row on each convert call before the photo loads.
 */
package com.sytelor.sale.ui.home.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.home.bean.StockGoodsBean;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;

import java.util.List;

public class StockGoodsAdapter extends BaseQuickAdapter<StockGoodsBean, BaseViewHolder> {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Chosen once in the constructor, and the same for every row.
     */
    private boolean isOut = false;

    public StockGoodsAdapter(int layoutResId, List<StockGoodsBean> data, boolean isOut) {
        super(R.layout.item_of_stock_goods, data);
        this.isOut = isOut;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockGoodsBean item) {
        // Rebinding first makes the photo load and the clear below target this row's image view.
        ButterKnife.bind(this, helper.itemView);
        List<String> photoList = StringUtil.splitString(item.getPhotos(), ",");
        // With no photos, the image a recycled row still shows (or is still loading) is cleared.
        if (!photoList.isEmpty()) {
            String url = photoList.get(0);
            // Only the first entry of the comma-split photo string is used; an entry without the
            // "http" prefix, such as "/img/a.png", is loaded as AppConstants.BASE_URL + "basic" +
            // "/img/a.png".
            if (url.startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, url, ivImage);
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + url, ivImage);
            }

        } else {
            Glide.with(mContext).clear(ivImage);
        }
        // The isOut value sets tv_stock's visibility through setGone and picks the market price or
        // the supply price for the price label.
        if (isOut) {
            helper.setGone(R.id.tv_stock, true).setText(R.id.tv_supply_price, "市场价：￥" + item.getMarketPrice());
        } else {
            helper.setGone(R.id.tv_stock, false).setText(R.id.tv_supply_price, "供应价：￥" + item.getSupplyPrice());
        }
        // tv_num shows stockNum, the quantity being moved, while tv_stock shows num, the available
        // stock.
        helper.setText(R.id.tv_num, String.valueOf(item.getStockNum()))
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_barcode, "条形码：" + item.getBarCode())
                .setText(R.id.tv_stock, "库存：" + item.getNum());
        // Clicks on these three child views reach the listener registered for item child clicks,
        // not the row click listener.
        helper.addOnClickListener(R.id.iv_reduce)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.iv_delete);
    }
}
