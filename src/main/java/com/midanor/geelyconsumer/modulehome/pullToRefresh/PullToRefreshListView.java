/*
 * Supplies a plain ListView to the pull-to-refresh layout and reports when it is scrolled fully to
 * its top or bottom, which is when a drag may start a refresh. setAdapter hands the adapter
 * straight to the inner list.
 */
package com.midanor.geelyconsumer.modulehome.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/** A pull-to-refresh ListView. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The inner list gets no attributes; those in the layout apply to the outer layout.
        return new ListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        // With no child views the list counts as at the top; otherwise row 0 must be shown with
        // its top at or below the top padding.
        return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        // E.g. with 20 rows, position 19 must be visible and its bottom must end inside the bottom
        // padding.
        return count == 0 || (list.getLastVisiblePosition() == count - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }
}
