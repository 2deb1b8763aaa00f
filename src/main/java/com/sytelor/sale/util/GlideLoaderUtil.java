package com.sytelor.sale.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide; the source may be a URL or path string, a resource id, a Uri or a
 * File.
 */
public class GlideLoaderUtil {

    private static final int CORNER_DP = 8;

    public static void loadImage(Context context, Object source, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(source).into(imageView);
    }

    public static void loadRoundedCornerImage(Context context, Object source, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(SystemUtil.dip2px(context, CORNER_DP)));
        Glide.with(context).load(source).apply(options).into(imageView);
    }

    /**
     * Glide refuses a load for a destroyed activity; such a load is simply skipped.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
