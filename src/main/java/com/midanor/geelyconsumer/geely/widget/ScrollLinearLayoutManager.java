package com.midanor.geelyconsumer.geely.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that leaves scrolling to the page around it.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
