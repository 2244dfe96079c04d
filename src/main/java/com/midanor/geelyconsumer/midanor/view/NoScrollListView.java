/*
 * A subclass of common.view.NoScrollListView that only forwards its two constructors, so layouts
 * naming this package get that view's behaviour.
 */
package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The legacy name of common.view.NoScrollListView: the same view.
 */
public class NoScrollListView extends com.midanor.geelyconsumer.common.view.NoScrollListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
