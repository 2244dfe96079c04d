/*
 * Wires the fragment's three view fields to the views found under recyclerview, loading_view and
 * swipe_container, and clears them again on unbind. The constructor needs the inflated layout,
 * since each lookup is required and ButterKnife throws if a view is missing or of another type.
 * unbind works once per binding: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.midanor.geelyconsumer.modulehome.fagment.As_MyReservationFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/** Binds the views of a page of the reservation list (swipe container, list and loading line as the layout has them). */
public class As_MyReservationManage_baoyang_Fragment_ViewBinding implements Unbinder {
  /**
   * Set only between the constructor and unbind; null afterwards marks the binding as cleared.
   */
  private As_MyReservationManage_baoyang_Fragment target;

  @UiThread
  public As_MyReservationManage_baoyang_Fragment_ViewBinding(final As_MyReservationManage_baoyang_Fragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_MyReservationManage_baoyang_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so any later unbind stops at the check above.
    this.target = null;

    // After this the fragment no longer holds the old list, loading line and swipe container.
    target.recyclerview = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;
  }
}
