/*
 * Binds AsCarEditActivity's three view fields by resource id from a root view and clears them
 * again on unbind.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class AsCarEditActivity_ViewBinding implements Unbinder {
  private AsCarEditActivity target;

  @UiThread
  public AsCarEditActivity_ViewBinding(AsCarEditActivity target) {
    // Uses the window's decor view as root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsCarEditActivity_ViewBinding(AsCarEditActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.lly_edit_replace = Utils.findRequiredViewAsType(source, R.id.lly_edit_replace, "field 'lly_edit_replace'", LinearLayout.class);
    target.tv_ed_carstore = Utils.findRequiredViewAsType(source, R.id.tv_ed_carstore, "field 'tv_ed_carstore'", TextView.class);
    target.listview_customer = Utils.findRequiredViewAsType(source, R.id.listview_customer, "field 'listview_customer'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AsCarEditActivity target = this.target;
    // target is nulled after the first call, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_edit_replace = null;
    target.tv_ed_carstore = null;
    target.listview_customer = null;
  }
}
