/*
 * A ScrollView subclass with no overrides: its three constructors pass their arguments straight to
 * ScrollView, so it scrolls and measures exactly as the platform view does.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the mall screens.
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
