/*
 * Reserves a gap of height pixels under each row except the last through the item offsets, then
 * paints the drawable into that gap in onDraw, which runs before the rows are drawn. Both steps
 * use the same position test, so the painted area matches the reserved one.
 */
package com.midanor.geelyconsumer.geely.activity.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given height, drawn with the given drawable, below every row but the last.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Drawable divider;

    public HorizontalDecoration(int height, Drawable divider) {
        this.height = height;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the bottom gap and position 4 gets none.
        if (position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // Spans the list's width inside its left and right padding.
            divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height);
            divider.draw(c);
        }
    }
}
