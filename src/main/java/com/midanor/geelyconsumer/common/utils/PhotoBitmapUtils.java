/*
 * Decodes an image file at a reduced size, measuring it first and then decoding with a
 * power-of-two sample size.
 */
package com.midanor.geelyconsumer.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PhotoBitmapUtils {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /** The picture at path, scaled down by a power of two to fit 480x800. */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds only. For an unreadable file outWidth and outHeight are -1, so the sample stays 1
        // and the final decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, 1920x1080 gives 960 ≥ 480, so sample 2, then 480 ≥ 480, so sample 4. Then
        // 240 < 480 and 135 < 800 stop the loop, giving a 480x270 bitmap.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
