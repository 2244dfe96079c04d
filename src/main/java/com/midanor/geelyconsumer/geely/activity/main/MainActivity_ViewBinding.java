/*
 * Stores the ll_bottom_toolbar view, found in the given source view as a ToolbarLayout, on
 * MainActivity, and unbind sets it back to null.
 */
package com.midanor.geelyconsumer.geely.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.widget.ToolbarLayout;

/**
 * Butter Knife binding for llBottomToolbar.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if the layout has no ll_bottom_toolbar or if that view is not a ToolbarLayout.
        target.llBottomToolbar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_toolbar, "field 'llBottomToolbar'", ToolbarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against unbinding twice; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBottomToolbar = null;
    }
}
