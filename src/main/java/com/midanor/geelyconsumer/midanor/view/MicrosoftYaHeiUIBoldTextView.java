/*
 * A subclass of common.view.MicrosoftYaHeiUIBoldTextView that passes both constructors' arguments
 * straight to it, so layouts naming this package get the same view.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The legacy name of common.view.MicrosoftYaHeiUIBoldTextView: the same view.
 */
public class MicrosoftYaHeiUIBoldTextView extends com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView {

    public MicrosoftYaHeiUIBoldTextView(Context context) {
        super(context);
    }

    public MicrosoftYaHeiUIBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
