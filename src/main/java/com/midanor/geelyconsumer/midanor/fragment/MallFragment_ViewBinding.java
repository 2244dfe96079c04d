/*
 * Fills MallFragment's view fields from the layout and routes six clickable views to the
 * fragment's onClick, then undoes both steps on unbind. The constructor writes thirteen fields
 * directly on the fragment. It also keeps its own references to the clickable views, because
 * unbind needs them after the fragment's fields are cleared. Lookups run in a fixed order, so the
 * first missing or wrongly typed view stops the constructor with an exception.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.ImageCycleView;
import com.midanor.geelyconsumer.midanor.view.MyScrollview;
import com.midanor.geelyconsumer.midanor.view.viewpager.GalleryViewPager;

/**
 * The binder owns the click listeners, while the fragment owns the injected view fields. unbind
 * releases both and must be called exactly once.
 */
public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View reloadView;

  private View testDriverView;

  private View moreView;

  private View addCartsView;

  private View moreButtonView;

  private View serviceView;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or is not of the requested class. For
    // example, if banner were a plain View instead of an ImageCycleView, construction would fail
    // here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mJazzy = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mJazzy'", GalleryViewPager.class);
    target.tvVehcieName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehcieName'", SofiaProTextView.class);
    target.llVehicleInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'", LinearLayout.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    // ll_reload is both an injected field and a click target. It is looked up once, cast for the
    // field, and stored in reloadView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    reloadView = view;
    // This listener is attached to the same view object that was assigned to target.llReload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llVehicleData = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_data, "field 'llVehicleData'", LinearLayout.class);
    target.llNoVehicle = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_no_data, "field 'llNoVehicle'", LinearLayout.class);
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    target.llPartData = Utils.findRequiredViewAsType(source, R.id.ll_part_data, "field 'llPartData'", LinearLayout.class);
    target.tvNoPart = Utils.findRequiredViewAsType(source, R.id.tv_no_part, "field 'tvNoPart'", TextView.class);
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", MyScrollview.class);
    // These views are bound only for clicks and get no fragment field, so the binder's own fields
    // are the only handles to them.
    testDriverView = Utils.findRequiredView(source, R.id.tv_test_driver, "method 'onClick'");
    testDriverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    moreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    addCartsView = Utils.findRequiredView(source, R.id.tv_add_carts, "method 'onClick'");
    addCartsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    moreButtonView = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    moreButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    serviceView = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    serviceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before this.target is nulled, so the fragment's fields can still be
    // cleared below.
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields lets the fragment outlive its view tree without holding the old
    // views. Any fragment code that runs after unbind will see null here.
    target.banner = null;
    target.mRecyclerView = null;
    target.mJazzy = null;
    target.tvVehcieName = null;
    target.llVehicleInfo = null;
    target.llEmptyStatus = null;
    target.llReload = null;
    target.llVehicleData = null;
    target.llNoVehicle = null;
    target.tvParam = null;
    target.llPartData = null;
    target.tvNoPart = null;
    target.scData = null;

    // This clears the listener on the same ll_reload view whose field was nulled above.
    reloadView.setOnClickListener(null);
    reloadView = null;
    testDriverView.setOnClickListener(null);
    testDriverView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    addCartsView.setOnClickListener(null);
    addCartsView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
