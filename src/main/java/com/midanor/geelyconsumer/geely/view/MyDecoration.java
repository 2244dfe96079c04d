package com.midanor.geelyconsumer.geely.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given dp below each row of a list.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public MyDecoration(Context context, int dp) {
        this.space = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
