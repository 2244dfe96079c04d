/*
 * Puts the swipe container and RecyclerView found under source into the fragment's fields, and
 * sets them back to null on unbind. The fragment may use the fields only between these two calls.
 * After unbind it sees null instead of the views.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/** Binds the views of the maintenance-record list (swipe container, list and loading line as the layout has them). */
public class As_MyMaintenanceRecords_all_Fragment_ViewBinding implements Unbinder {
  private As_MyMaintenanceRecords_all_Fragment target;

  @UiThread
  public As_MyMaintenanceRecords_all_Fragment_ViewBinding(final As_MyMaintenanceRecords_all_Fragment target, View source) {
    this.target = target;

    // Each lookup searches only under source. A missing or wrongly typed view throws before the
    // next line runs.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_MyMaintenanceRecords_all_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind call reaches the null check
    // above and throws.
    this.target = null;

    // After this the fragment no longer holds the views, and any later read of these fields gives
    // null.
    target.swipeRefreshLayout = null;
    target.recyclerview = null;
  }
}
