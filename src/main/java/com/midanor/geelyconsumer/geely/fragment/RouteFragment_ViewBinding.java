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

/**
 * Wires RouteFragment's view fields and click handlers from the inflated source view, and unbind()
 * undoes it. The ids and names here must match the fields and onClick in RouteFragment.
 */
public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  /**
   * The five click targets are kept here so unbind can remove their listeners after the fragment's
   * own fields are cleared.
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
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.tvPoiDesc = Utils.findRequiredViewAsType(source, R.id.tv_poi_desc, "field 'tvPoiDesc'", TextView.class);
    target.llSingleLayout = Utils.findRequiredViewAsType(source, R.id.ll_single_layout, "field 'llSingleLayout'", LinearLayout.class);
    target.llMultiLayout = Utils.findRequiredViewAsType(source, R.id.ll_multi_layout, "field 'llMultiLayout'", LinearLayout.class);
    target.tvSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_single_time, "field 'tvSingleTime'", TextView.class);
    target.tvSingleMileage = Utils.findRequiredViewAsType(source, R.id.tv_single_mileage, "field 'tvSingleMileage'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_multi_1, "field 'llMulti1' and method 'onClick'");
    target.llMulti1 = Utils.castView(view, R.id.ll_multi_1, "field 'llMulti1'", LinearLayout.class);
    viewLlMulti1 = view;
    // All five click targets call the same target.onClick, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multi_2, "field 'llMulti2' and method 'onClick'");
    target.llMulti2 = Utils.castView(view, R.id.ll_multi_2, "field 'llMulti2'", LinearLayout.class);
    viewLlMulti2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_multi_3, "field 'llMulti3' and method 'onClick'");
    target.llMulti3 = Utils.castView(view, R.id.ll_multi_3, "field 'llMulti3'", LinearLayout.class);
    viewLlMulti3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStrategy1 = Utils.findRequiredViewAsType(source, R.id.tv_strategy_1, "field 'tvStrategy1'", TextView.class);
    target.tvStrategy2 = Utils.findRequiredViewAsType(source, R.id.tv_strategy_2, "field 'tvStrategy2'", TextView.class);
    target.tvStrategy3 = Utils.findRequiredViewAsType(source, R.id.tv_strategy_3, "field 'tvStrategy3'", TextView.class);
    target.tvMultiTime1 = Utils.findRequiredViewAsType(source, R.id.tv_multi_time_1, "field 'tvMultiTime1'", TextView.class);
    target.tvMultiTime2 = Utils.findRequiredViewAsType(source, R.id.tv_multi_time_2, "field 'tvMultiTime2'", TextView.class);
    target.tvMultiTime3 = Utils.findRequiredViewAsType(source, R.id.tv_multi_time_3, "field 'tvMultiTime3'", TextView.class);
    target.tvMultiMileage1 = Utils.findRequiredViewAsType(source, R.id.tv_multi_mileage_1, "field 'tvMultiMileage1'", TextView.class);
    target.tvMultiMileage2 = Utils.findRequiredViewAsType(source, R.id.tv_multi_mileage_2, "field 'tvMultiMileage2'", TextView.class);
    target.tvMultiMileage3 = Utils.findRequiredViewAsType(source, R.id.tv_multi_mileage_3, "field 'tvMultiMileage3'", TextView.class);
    target.lineBottom1 = Utils.findRequiredView(source, R.id.line_bottom_1, "field 'lineBottom1'");
    target.lineBottom2 = Utils.findRequiredView(source, R.id.line_bottom_2, "field 'lineBottom2'");
    target.lineBottom3 = Utils.findRequiredView(source, R.id.line_bottom_3, "field 'lineBottom3'");
    // tv_back gets only a listener; the fragment holds no field for it.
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

  @Override
  @CallSuper
  public void unbind() {
    RouteFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiName = null;
    target.tvPoiDesc = null;
    target.llSingleLayout = null;
    target.llMultiLayout = null;
    target.tvSingleTime = null;
    target.tvSingleMileage = null;
    target.llMulti1 = null;
    target.llMulti2 = null;
    target.llMulti3 = null;
    target.tvStrategy1 = null;
    target.tvStrategy2 = null;
    target.tvStrategy3 = null;
    target.tvMultiTime1 = null;
    target.tvMultiTime2 = null;
    target.tvMultiTime3 = null;
    target.tvMultiMileage1 = null;
    target.tvMultiMileage2 = null;
    target.tvMultiMileage3 = null;
    target.lineBottom1 = null;
    target.lineBottom2 = null;
    target.lineBottom3 = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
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
