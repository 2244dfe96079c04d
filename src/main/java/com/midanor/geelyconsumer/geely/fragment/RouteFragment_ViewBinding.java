/*
 * Wires a RouteFragment to its layout: the constructor looks up each required view by id in the
 * source view, stores it in the fragment's field, and sends clicks on the three multi-route rows,
 * the back view and the multi-navigation view to the fragment's onClick through debouncing
 * listeners. Each view that gets a listener is also kept in a private field of this class, so
 * unbind can detach the listener later. unbind may run only once after construction. A second call
 * throws IllegalStateException because the target reference has already been cleared.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class RouteFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private RouteFragment target;

  /**
   * Held only so unbind can remove the click listener set on this row. The fragment's own field
   * for the row is cleared separately.
   */
  private View viewLlMulti1;

  private View viewLlMulti2;

  private View viewLlMulti3;

  private View viewTvBack;

  private View viewTvMultiNavigation;

  @UiThread
  public RouteFragment_ViewBinding(final RouteFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view has
    // another type. Its message names the quoted field, so a layout missing any of these ids
    // cannot be bound.
    target.mTvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.mTvPoiDesc = Utils.findRequiredViewAsType(source, R.id.tv_poi_desc, "field 'tvPoiDesc'", TextView.class);
    target.mLlSingleLayout = Utils.findRequiredViewAsType(source, R.id.ll_single_layout, "field 'llSingleLayout'", LinearLayout.class);
    target.mLlMultiLayout = Utils.findRequiredViewAsType(source, R.id.ll_multi_layout, "field 'llMultiLayout'", LinearLayout.class);
    target.mTvSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_single_time, "field 'tvSingleTime'", TextView.class);
    target.mTvSingleMileage = Utils.findRequiredViewAsType(source, R.id.tv_single_mileage, "field 'tvSingleMileage'", TextView.class);
    // Looked up once and used twice: it is cast into the fragment field and given a click
    // listener. That is why the message names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.ll_multi_1, "field 'llMulti1' and method 'onClick'");
    target.mLlMulti1 = Utils.castView(view, R.id.ll_multi_1, "field 'llMulti1'", LinearLayout.class);
    viewLlMulti1 = view;
    // DebouncingOnClickListener ignores further clicks while a click is still being handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, so the fragment has to tell the rows, the back
        // view and the navigation view apart by the view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multi_2, "field 'llMulti2' and method 'onClick'");
    target.mLlMulti2 = Utils.castView(view, R.id.ll_multi_2, "field 'llMulti2'", LinearLayout.class);
    viewLlMulti2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multi_3, "field 'llMulti3' and method 'onClick'");
    target.mLlMulti3 = Utils.castView(view, R.id.ll_multi_3, "field 'llMulti3'", LinearLayout.class);
    viewLlMulti3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStrategy1 = Utils.findRequiredViewAsType(source, R.id.tv_strategy_1, "field 'tvStrategy1'", TextView.class);
    target.mTvStrategy2 = Utils.findRequiredViewAsType(source, R.id.tv_strategy_2, "field 'tvStrategy2'", TextView.class);
    target.mTvStrategy3 = Utils.findRequiredViewAsType(source, R.id.tv_strategy_3, "field 'tvStrategy3'", TextView.class);
    target.mTvMultiTime1 = Utils.findRequiredViewAsType(source, R.id.tv_multi_time_1, "field 'tvMultiTime1'", TextView.class);
    target.mTvMultiTime2 = Utils.findRequiredViewAsType(source, R.id.tv_multi_time_2, "field 'tvMultiTime2'", TextView.class);
    target.mTvMultiTime3 = Utils.findRequiredViewAsType(source, R.id.tv_multi_time_3, "field 'tvMultiTime3'", TextView.class);
    target.mTvMultiMileage1 = Utils.findRequiredViewAsType(source, R.id.tv_multi_mileage_1, "field 'tvMultiMileage1'", TextView.class);
    target.mTvMultiMileage2 = Utils.findRequiredViewAsType(source, R.id.tv_multi_mileage_2, "field 'tvMultiMileage2'", TextView.class);
    target.mTvMultiMileage3 = Utils.findRequiredViewAsType(source, R.id.tv_multi_mileage_3, "field 'tvMultiMileage3'", TextView.class);
    // The bottom lines are bound as plain View, without the type check the other lookups apply.
    target.mLineBottom1 = Utils.findRequiredView(source, R.id.line_bottom_1, "field 'lineBottom1'");
    target.mLineBottom2 = Utils.findRequiredView(source, R.id.line_bottom_2, "field 'lineBottom2'");
    target.mLineBottom3 = Utils.findRequiredView(source, R.id.line_bottom_3, "field 'lineBottom3'");
    // Bound only for the click. No fragment field receives this view, so the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multi_navigation, "method 'onClick'");
    viewTvMultiNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target reference first, then nulls every bound field of the fragment and detaches
   * the five click listeners. After that, the fragment and its views no longer reach each other
   * through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    RouteFragment target = this.target;
    // Guards against a second unbind, since target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPoiName = null;
    target.mTvPoiDesc = null;
    target.mLlSingleLayout = null;
    target.mLlMultiLayout = null;
    target.mTvSingleTime = null;
    target.mTvSingleMileage = null;
    target.mLlMulti1 = null;
    target.mLlMulti2 = null;
    target.mLlMulti3 = null;
    target.mTvStrategy1 = null;
    target.mTvStrategy2 = null;
    target.mTvStrategy3 = null;
    target.mTvMultiTime1 = null;
    target.mTvMultiTime2 = null;
    target.mTvMultiTime3 = null;
    target.mTvMultiMileage1 = null;
    target.mTvMultiMileage2 = null;
    target.mTvMultiMileage3 = null;
    target.mLineBottom1 = null;
    target.mLineBottom2 = null;
    target.mLineBottom3 = null;

    // The listeners are removed through the private copies because the back and navigation views
    // have no field on the fragment.
    viewLlMulti1.setOnClickListener(null);
    viewLlMulti1 = null;
    viewLlMulti2.setOnClickListener(null);
    viewLlMulti2 = null;
    viewLlMulti3.setOnClickListener(null);
    viewLlMulti3 = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvMultiNavigation.setOnClickListener(null);
    viewTvMultiNavigation = null;
  }
}
