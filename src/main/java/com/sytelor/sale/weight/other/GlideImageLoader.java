package com.sytelor.sale.weight.other;

import android.content.Context;
import android.widget.ImageView;

import com.sytelor.sale.util.GlideLoaderUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages loaded with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoaderUtil.loadImage(context, path, imageView);
    }
}
