/*
 * Binds the four view fields of MyServiceActivity by resource id and clears them again in unbind.
 * The one-argument constructor looks the views up under the window's decor view.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type, so the layout
 * must contain all four.
 */
package com.midanor.geelyconsumer.geely.activity.myservice;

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

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
    target.rvListMyservice = Utils.findRequiredViewAsType(source, R.id.rv_list_myservice, "field 'rvListMyservice'", RecyclerView.class);
    target.activityMyService = Utils.findRequiredViewAsType(source, R.id.activity_my_service, "field 'activityMyService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binder from keeping these views reachable once the activity is
    // gone.
    target.toolbarTitle = null;
    target.toolbarActionbar = null;
    target.rvListMyservice = null;
    target.activityMyService = null;
  }
}
