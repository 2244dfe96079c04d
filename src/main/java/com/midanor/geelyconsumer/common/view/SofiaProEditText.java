package com.midanor.geelyconsumer.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An input field in the app's body face (the system face stands in for the brand font).
 */
public class SofiaProEditText extends AppCompatEditText {

    public SofiaProEditText(Context context) {
        super(context);
    }

    public SofiaProEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
