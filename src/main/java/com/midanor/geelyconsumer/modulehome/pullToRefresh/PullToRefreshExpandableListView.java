/*
 * Supplies an ExpandableListView to the pull-to-refresh layout and tells it when the list sits at
 * its top or bottom edge, which decides whether a drag starts a refresh. setAdapter passes the
 * adapter straight to the inner list. The end check goes by getCount, which counts the groups and
 * their expanded children as rows.
 */
package com.midanor.geelyconsumer.modulehome.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/** A pull-to-refresh ExpandableListView (groups and their children). */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs are not passed on, so layout attributes reach only the outer layout.
        return new ExpandableListView(context);
    }

    public void setAdapter(ExpandableListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ExpandableListView list = getRefreshableView();
        // An empty list counts as being at the top; otherwise the first row must be shown and not
        // scrolled under the top padding.
        return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ExpandableListView list = getRefreshableView();
        int count = list.getCount();
        // A count of 0 means no rows; otherwise the last row must be visible with its bottom
        // inside the bottom padding.
        return count == 0 || (list.getLastVisiblePosition() == count - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }
}
