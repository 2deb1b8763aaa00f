// Stand-in for com.xwc.imageselector ISNav (not served by any registry here): only the members this app calls.
package com.xwc.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.xwc.imageselector.common.ImageLoader;
import com.xwc.imageselector.config.ISListConfig;

/**
 * Entry point of the picker: keeps the thumbnail loader and opens {@link ISListActivity} for a
 * result. The picked absolute paths come back as the ArrayList&lt;String&gt; extra "result".
 */
public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader imageLoader;

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        this.imageLoader = loader;
    }

    void displayImage(Context context, String path, ImageView imageView) {
        if (imageLoader != null) {
            imageLoader.displayImage(context, path, imageView);
        }
    }

    /**
     * Opens the picker from an Activity (or a Context that is one), an androidx Fragment or a
     * framework Fragment; the result arrives in that caller's onActivityResult with reqCode.
     */
    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(ISListActivity.newIntent(activity, config), reqCode);
        } else if (source instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) source;
            fragment.startActivityForResult(ISListActivity.newIntent(fragment.requireContext(), config), reqCode);
        } else if (source instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) source;
            fragment.startActivityForResult(ISListActivity.newIntent(fragment.getActivity(), config), reqCode);
        } else {
            throw new IllegalArgumentException("toListActivity needs an Activity or a Fragment, got " + source);
        }
    }
}
