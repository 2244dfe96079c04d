/*
 * Reads a color attribute from a context's current theme, falling back to a default color, 0 in
 * the two-argument form, when none resolves.
 */
package com.beldania.cookie;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;

public class ThemeUtils {

    public static int getThemeColor(Context context, @AttrRes int attr) {
        return getThemeColor(context, attr, 0);
    }

    public static int getThemeColor(Context context, @AttrRes int attr, int defColor) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, defColor);
        } finally {
            // Recycling in finally returns the TypedArray even if getColor throws.
            array.recycle();
        }
    }
}
