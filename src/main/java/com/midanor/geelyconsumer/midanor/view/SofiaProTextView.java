/*
 * A subclass of common.view.SofiaProTextView that only forwards its two constructors, so layouts
 * naming this package get that same view.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The legacy name of common.view.SofiaProTextView: the same view.
 */
public class SofiaProTextView extends com.midanor.geelyconsumer.common.view.SofiaProTextView {

    public SofiaProTextView(Context context) {
        super(context);
    }

    public SofiaProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
