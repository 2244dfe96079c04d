/*
 * Gives the display width in pixels from the context's display metrics.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.content.Context;

/** Screen sizes in pixels. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
