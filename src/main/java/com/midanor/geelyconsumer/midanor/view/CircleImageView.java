/*
 * Adds no behaviour: both constructors only forward to common.view.CircleImageView, so layouts
 * using this package path get the same view.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The legacy name of common.view.CircleImageView: the same view.
 */
public class CircleImageView extends com.midanor.geelyconsumer.common.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * Needed so layouts can declare this view with XML attributes.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
