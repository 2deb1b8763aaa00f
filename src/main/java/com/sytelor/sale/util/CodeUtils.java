/*
 * Turns text into a CODE 128 barcode bitmap. ZXing first encodes the text into a bit matrix aimed
 * at 800 by 240 pixels. Each set module is then painted black and each clear one white in an
 * ARGB_8888 bitmap. Every failure comes back as null instead of an exception, so callers must
 * check the result.
 */
package com.sytelor.sale.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class CodeUtils {

    private static final int BARCODE_WIDTH = 800;
    private static final int BARCODE_HEIGHT = 240;

    /**
     * CODE 128 image of the content, or null when there is nothing to encode or it cannot be
     * encoded (empty, non-ASCII).
     */
    public static Bitmap createBarcode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // A margin of 0 drops the quiet zone ZXing would otherwise add, so the bars run to the
        // bitmap's left and right edges.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128,
                    BARCODE_WIDTH, BARCODE_HEIGHT, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The size is read from the matrix, not the constants, because the writer may return a
        // matrix of a different size than requested.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major order: pixel (x, y) sits at y * width + x, which matches setPixels with a
            // stride of width.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
