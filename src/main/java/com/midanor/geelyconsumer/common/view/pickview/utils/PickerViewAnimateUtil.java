package com.midanor.geelyconsumer.common.view.pickview.utils;

import android.view.Gravity;

import com.midanor.geelyconsumer.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get the animation resource for the given gravity, or INVALID if there is none
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only an exact BOTTOM has slide animations. TOP, CENTER or combined flags such as
        // BOTTOM|CENTER_HORIZONTAL return INVALID.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            default:
                return INVALID;
        }
    }
}
