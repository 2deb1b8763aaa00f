/*
 * Single-method callback that receives a Bitmap once one is ready.
 */
package com.sytelor.sale.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onResult(Bitmap bitmap);
}
