/*
 * Fills each product row with its first photo, its name and its prices, and registers child clicks
 * on the delete, barcode, edit and whole-row views. The adapter holds a single ButterKnife-bound
 * image field, which convert rebinds to the current row before loading into it. The member, market
 * and other price rows are shown only for non-null, non-empty values, while the supply price text
 * is always set.
 */
package com.sytelor.sale.ui.goods.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.goods.bean.GoodsBean;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.sytelor.sale.util.StringUtil;

import java.util.List;

/**
 * 产品适配器
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    public GoodsAdapter(int layoutResId, List<GoodsBean> data) {
        super(R.layout.item_of_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Rebinding on every call points ivImage at this row's view; without it the photo would
        // load into whichever row was bound last.
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_view_barcode)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.rl_item);

        // Only the first comma-separated photo is shown. With no photos, the row's image is cleared.
        List<String> pictures = StringUtil.splitString(item.getPhotos(), ",");
        if (!pictures.isEmpty()) {
            String url = pictures.get(0);
            // Absolute http(s) URLs load as given; other values are server paths, e.g. "/p/1.jpg"
            // becomes BASE_URL + "basic/p/1.jpg".
            if (url.startsWith("http")) {
                GlideLoaderUtil.loadImage(mContext, url, ivImage);
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + url, ivImage);
            }
        } else {
            // Clearing cancels any pending load and drops the image that a recycled row showed for
            // its previous item.
            Glide.with(mContext).clear(ivImage);
        }
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_member_price, "￥" + item.getMemberPrice())
                .setText(R.id.tv_market_value, "￥" + item.getMarketPrice())
                .setText(R.id.tv_supply_price, "￥" + item.getSupplyPrice());

        // The other-price texts are set whenever the value, which shows their row, is non-empty.
        if (!StringUtils.isEmpty(item.getOtherPriceValue())) {
            helper.setText(R.id.tv_other_price_key, item.getOtherPriceKey())
                    .setText(R.id.tv_other_price_value, "￥" + item.getOtherPriceValue());
        }

        if (item.getMemberPrice() == null || item.getMemberPrice().equals("")) {
            helper.setGone(R.id.ll_member_price, false);
        } else {
            helper.setGone(R.id.ll_member_price, true);
        }

        if (item.getMarketPrice() == null || item.getMarketPrice().equals("")) {
            helper.setGone(R.id.ll_market_value, false);
        } else {
            helper.setGone(R.id.ll_market_value, true);
        }

        // Hiding the row here is what keeps stale other-price texts out of sight, since those
        // texts are not reset when the value is empty.
        if (item.getOtherPriceValue() == null || item.getOtherPriceValue().equals("")) {
            helper.setGone(R.id.ll_other_price, false);
        } else {
            helper.setGone(R.id.ll_other_price, true);
        }

    }
}
