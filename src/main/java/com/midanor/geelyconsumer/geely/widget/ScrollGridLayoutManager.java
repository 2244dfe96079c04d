package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that leaves scrolling to the page around it.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
