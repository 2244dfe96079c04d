/*
 * Sets the same horizontal and vertical scale on every child; a view scales around its centre
 * unless its pivot is moved, so 2 doubles a child about that point and 1 restores it.
 */
package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that scales its content (the damage diagram) around its centre. */
public class ZoomView extends FrameLayout {

    public ZoomView(Context context) {
        super(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void zoomTo(float zoom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(zoom);
            child.setScaleY(zoom);
        }
    }
}
