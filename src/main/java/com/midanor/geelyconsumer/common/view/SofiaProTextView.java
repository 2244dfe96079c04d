package com.midanor.geelyconsumer.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in the app's body face (the system face stands in for the brand font).
 */
public class SofiaProTextView extends AppCompatTextView {

    public SofiaProTextView(Context context) {
        this(context, null);
    }

    public SofiaProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
