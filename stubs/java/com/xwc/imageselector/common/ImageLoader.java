// Stand-in for com.xwc.imageselector ImageLoader (not served by any registry here): only the members this app calls.
package com.xwc.imageselector.common;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture file into a thumbnail of the picker screen. */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
