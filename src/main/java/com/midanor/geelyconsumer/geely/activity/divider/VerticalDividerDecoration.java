/*
 * Adds space pixels to the left of every item after the first, so gaps fall only between items.
 */
package com.midanor.geelyconsumer.geely.activity.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space between the items of a horizontal list.
 */
public class VerticalDividerDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public VerticalDividerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 8 and three items, the left offsets are 0, 8 and 8.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
