/*
 * Both constructors reach the two-argument one, so every instance gets the letter spacing set
 * below.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text in a light face with widened letter spacing.
 */
public class MsfLightLetterSpaceTextView extends TextView {

    public MsfLightLetterSpaceTextView(Context context) {
        this(context, null);
    }

    public MsfLightLetterSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Letter spacing is in ems: 0.1 adds a tenth of the text size between letters.
        setLetterSpacing(0.1f);
    }
}
