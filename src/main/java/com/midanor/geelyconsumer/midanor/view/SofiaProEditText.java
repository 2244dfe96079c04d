/*
 * A subclass of common.view.SofiaProEditText that only forwards its two constructors, so layouts
 * naming this package get that same view.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The legacy name of common.view.SofiaProEditText: the same view.
 */
public class SofiaProEditText extends com.midanor.geelyconsumer.common.view.SofiaProEditText {

    public SofiaProEditText(Context context) {
        super(context);
    }

    public SofiaProEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
