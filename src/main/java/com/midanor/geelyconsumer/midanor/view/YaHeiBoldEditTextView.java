/*
 * A subclass of common.view.YaHeiBoldEditTextView that only forwards its two constructors, so
 * layouts naming this package get that same view.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The legacy name of common.view.YaHeiBoldEditTextView: the same view.
 */
public class YaHeiBoldEditTextView extends com.midanor.geelyconsumer.common.view.YaHeiBoldEditTextView {

    public YaHeiBoldEditTextView(Context context) {
        super(context);
    }

    public YaHeiBoldEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
