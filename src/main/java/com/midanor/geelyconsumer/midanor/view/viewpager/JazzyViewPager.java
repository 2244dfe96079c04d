/*
 * A ViewPager whose page scaling is set by setTransitionEffect. ZoomIn installs a scaling
 * transformer; any other effect removes it, so pages slide unscaled.
 */
package com.midanor.geelyconsumer.midanor.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose pages move with a transition effect (Standard: plain slide; ZoomIn: the page
 * leaving shrinks and the one arriving grows).
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, ZoomIn
    }

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.ZoomIn) {
            setPageTransformer(true, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Scale falls linearly from 1 at position 0 to 0.5 at ±1, giving 0.75 at
                    // position 0.5. Pages further off stay at 0.5.
                    float scale = position < -1 || position > 1 ? 0.5f : 1 - Math.abs(position) / 2;
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        } else {
            // A null transformer clears any ZoomIn transformer installed earlier.
            setPageTransformer(false, null);
        }
    }
}
