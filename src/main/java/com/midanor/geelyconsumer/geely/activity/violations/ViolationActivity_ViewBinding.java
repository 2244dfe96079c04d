/*
 * Binds ViolationActivity's five view fields to views found by id, and clears them again on
 * unbind. The constructor looks up each id under the given root, checks its type and assigns it.
 * unbind nulls the same fields and drops the activity reference, so it can run only once.
 */
package com.midanor.geelyconsumer.geely.activity.violations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ViolationActivity_ViewBinding implements Unbinder {
    private ViolationActivity target;

    @UiThread
    public ViolationActivity_ViewBinding(ViolationActivity target) {
        // Without an explicit root, the window's decor view is searched, since it holds the
        // activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViolationActivity_ViewBinding(ViolationActivity target, View source) {
        this.target = target;

        // Butter Knife puts the quoted field description into its error when the id is missing or
        // the view has a different type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
        target.txtPlateNo = Utils.findRequiredViewAsType(source, R.id.txt_plateNo, "field 'txtPlateNo'", TextView.class);
        target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", RecyclerView.class);
        target.activityViolation = Utils.findRequiredViewAsType(source, R.id.activity_violation, "field 'activityViolation'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViolationActivity target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarActionbar = null;
        target.txtPlateNo = null;
        target.viewList = null;
        target.activityViolation = null;
    }
}
