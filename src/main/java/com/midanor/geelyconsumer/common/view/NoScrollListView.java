package com.midanor.geelyconsumer.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list that shows all its rows inside a scrolling parent (the after-sales module's view).
 */
public class NoScrollListView extends com.midanor.geelyconsumer.modulehome.view.gridview.NoScrollListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
