package com.midanor.geelyconsumer.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An input field in the app's bold face (the system face stands in for the brand font).
 */
public class YaHeiBoldEditTextView extends AppCompatEditText {

    public YaHeiBoldEditTextView(Context context) {
        super(context);
        getPaint().setFakeBoldText(true);
    }

    public YaHeiBoldEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
