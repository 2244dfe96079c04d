/*
 * Adds no behaviour: both constructors forward unchanged to common.view.AnimatedTextView, so
 * layouts using this package path get the same view.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The legacy name of common.view.AnimatedTextView: the same view.
 */
public class AnimatedTextView extends com.midanor.geelyconsumer.common.view.AnimatedTextView {

    public AnimatedTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor for views declared in XML.
     */
    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
