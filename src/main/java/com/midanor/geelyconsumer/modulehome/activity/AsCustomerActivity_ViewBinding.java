/*
 * Looks up AsCustomerActivity's back icon and header title by id and assigns them to the
 * activity's fields; unbind sets both back to null. No click listeners are attached, so there is
 * nothing to detach and no view references are kept here.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class AsCustomerActivity_ViewBinding implements Unbinder {
    private AsCustomerActivity activity;

    @UiThread
    public AsCustomerActivity_ViewBinding(AsCustomerActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AsCustomerActivity_ViewBinding(AsCustomerActivity activity, View source) {
        this.activity = activity;

        // Throws IllegalStateException if either id is missing under source or the view has a
        // different type.
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsCustomerActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.ivBack = null;
        activity.tvHeaderTitle = null;
    }
}
