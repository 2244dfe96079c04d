/*
 * Binds the trip list screen's views to the fields of a JourneyLogsActivity and later clears them.
 * The two-argument constructor looks up each view by resource id in the given root and casts it to
 * the field's type, and a missing view fails with an error that names the field. The one-argument
 * form uses the window's decor view as that root. unbind nulls the same fields and succeeds only
 * once.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class JourneyLogsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private JourneyLogsActivity target;

    @UiThread
    public JourneyLogsActivity_ViewBinding(JourneyLogsActivity target) {
        // The decor view holds the activity's whole content, so this works only after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JourneyLogsActivity_ViewBinding(JourneyLogsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
        target.viewLogs = Utils.findRequiredViewAsType(source, R.id.view_logs, "field 'viewLogs'", RecyclerView.class);
        target.textViewLog1 = Utils.findRequiredViewAsType(source, R.id.textView_log1, "field 'textViewLog1'", TextView.class);
        target.textViewLog2 = Utils.findRequiredViewAsType(source, R.id.textView_log2, "field 'textViewLog2'", TextView.class);
        target.activityJourneyNo = Utils.findRequiredViewAsType(source, R.id.activity_journey_no, "field 'activityJourneyNo'", LinearLayout.class);
        target.journeySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.journey_swipeRefresh, "field 'journeySwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JourneyLogsActivity target = this.target;
        // A second unbind fails here rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call always reaches the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarActionbar = null;
        target.viewLogs = null;
        target.textViewLog1 = null;
        target.textViewLog2 = null;
        target.activityJourneyNo = null;
        target.journeySwipeRefresh = null;
    }
}
