/*
 * Draws a 1 px light grey line below each row of a RecyclerView: getItemOffsets reserves one pixel
 * under every item, and onDraw fills that strip for each child now laid out.
 */
package com.midanor.geelyconsumer.modulehome.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A 1 px grey line under each row of a vertical RecyclerView. */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public RecyclerViewDivider() {
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip runs inside the parent's left and right padding, from the child's bottom
            // edge to one pixel below it, the gap getItemOffsets left.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
