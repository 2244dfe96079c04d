/*
 * Binds MyCarListActivity's RecyclerView from the rcv_carlist view and clears it again. The
 * one-argument constructor looks the view up in the activity's decor view, and
 * findRequiredViewAsType fails if the view is missing or of another type. unbind may run only
 * once, since a second call finds target null and throws.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class MyCarListActivity_ViewBinding implements Unbinder {
    private MyCarListActivity target;

    @UiThread
    public MyCarListActivity_ViewBinding(MyCarListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCarListActivity_ViewBinding(MyCarListActivity target, View source) {
        this.target = target;

        target.rcvCarlist = Utils.findRequiredViewAsType(source, R.id.rcv_carlist, "field 'rcvCarlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCarlist = null;
    }
}
