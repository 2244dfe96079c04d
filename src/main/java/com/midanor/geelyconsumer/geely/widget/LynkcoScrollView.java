/*
 * A ScrollView that reports every change of scroll position to one optional listener, with the new
 * and old offsets, after the base class has handled the change.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to a listener.
 */
public class LynkcoScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(LynkcoScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener scrollViewListener;

    public LynkcoScrollView(Context context) {
        super(context);
    }

    public LynkcoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the view's scroll state is updated before the listener is told.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
