package com.midanor.geelyconsumer.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in the app's bold heading face (the system face stands in for the brand font).
 */
public class MicrosoftYaHeiUIBoldTextView extends AppCompatTextView {

    public MicrosoftYaHeiUIBoldTextView(Context context) {
        this(context, null);
    }

    public MicrosoftYaHeiUIBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
