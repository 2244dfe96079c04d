package com.midanor.geelyconsumer.midanor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.midanor.geelyconsumer.modulehome.view.gridview.NoScrollListView;

/**
 * A list inside a scrolling page: it takes the height of all its rows (NoScrollListView).
 */
public class MyListView extends NoScrollListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
