package com.midanor.geelyconsumer.modulehome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that takes the height of all its rows, for use inside a scroll view. */
public class CustomerListView extends ListView {

    public CustomerListView(Context context) {
        super(context);
    }

    public CustomerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
