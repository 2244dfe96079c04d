/*
 * A ViewPager that, once setNarrowFactor is called, scales each page by its distance from the
 * centre. The current page keeps full size and its neighbours shrink toward the factor.
 */
package com.midanor.geelyconsumer.midanor.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager shown as a gallery: the pages beside the current one are narrowed by the narrow
 * factor.
 */
public class GalleryViewPager extends ViewPager {

    private float narrowFactor = 1f;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNarrowFactor(float factor) {
        this.narrowFactor = factor;
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float distance = Math.min(Math.abs(position), 1f);
                // Distance is capped at 1. With factor 0.8, a page at position 0.5 scales to 0.9,
                // and any page one or more places away scales to 0.8.
                float scale = 1 - distance * (1 - narrowFactor);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}
