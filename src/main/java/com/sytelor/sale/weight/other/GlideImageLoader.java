package com.sytelor.sale.weight.other;

import android.content.Context;
import android.widget.ImageView;

import com.sytelor.sale.constants.AppConstants;
import com.sytelor.sale.util.GlideLoaderUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages loaded with Glide. A server path such as "/upload/x.jpg" is loaded from the base
 * address, as the adapters build it; a URL or a file path is loaded as it is.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (path instanceof String && !((String) path).startsWith("http") && !((String) path).startsWith("file")) {
            path = AppConstants.BASE_URL + "basic" + path;
        }
        GlideLoaderUtil.loadImage(context, path, imageView);
    }
}
