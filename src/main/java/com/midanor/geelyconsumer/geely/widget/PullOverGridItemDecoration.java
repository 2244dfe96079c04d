/*
 * Sets offsets on each grid cell so that every column has the same width, with space at both outer
 * edges and between the columns; only the first row also gets space above it.
 */
package com.midanor.geelyconsumer.geely.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a grid of spanCount columns: the given space around and between the cells.
 */
public class PullOverGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public PullOverGridItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes from the adapter position, which works when each item takes one span.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With spanCount 3 and space 30, the left/right offsets are 30/10, 20/20 and 10/30, so
        // each gap between cells adds up to 30 and each column loses 40.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) < spanCount) outRect.top = space;
    }
}
