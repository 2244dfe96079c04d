package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;

/**
 * dp to pixels, as DisplayUtils does it.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
