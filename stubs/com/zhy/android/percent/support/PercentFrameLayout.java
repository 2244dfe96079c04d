/*
 * Replacement for the open library percent-support-extends (com.zhy.android.percent.support),
 * which no registry serves at a fitting version: the frame layout the car-control view extends
 * and its layouts hold. The app's layouts give its children no percent sizes, so it lays them out
 * as a FrameLayout does. Only the members the app calls (its constructors) are here.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
