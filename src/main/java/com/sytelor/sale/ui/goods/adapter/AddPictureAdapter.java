/*
 * Binds product picture items to grid cells: an item of type 1 becomes the add-picture tile with
 * its delete button hidden, and any other item shows its image with the delete button visible.
 * Taps on the image and on the delete button are both registered as child clicks, so the host's
 * child-click listener must tell them apart by view id.
 */
package com.sytelor.sale.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.R;
import com.sytelor.sale.ui.goods.bean.GoodsPictureBean;
import com.sytelor.sale.util.GlideLoaderUtil;

import java.util.List;

/**
 * 产品图片适配器
 */
public class AddPictureAdapter extends BaseQuickAdapter<GoodsPictureBean, BaseViewHolder> {


    public AddPictureAdapter(int layoutResId, List<GoodsPictureBean> data) {
        super(R.layout.item_of_add_goods_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPictureBean item) {
        if (item.getType() == 1) {
            GlideLoaderUtil.loadImage(mContext, R.mipmap.icon_add_image, helper.getView(R.id.iv_image));
            helper.setGone(R.id.iv_delete, false);
        } else {
            // Images starting with "file" load as given; any other value is treated as a server
            // path, e.g. "/a.jpg" becomes BASE_URL + "basic/a.jpg".
            if (item.getImage().startsWith("file")) {
                GlideLoaderUtil.loadImage(mContext, item.getImage(), helper.getView(R.id.iv_image));
            } else {
                GlideLoaderUtil.loadImage(mContext, AppConstants.BASE_URL + "basic" + item.getImage(), helper.getView(R.id.iv_image));
            }

            helper.setGone(R.id.iv_delete, true);
        }

        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_image);
    }
}
