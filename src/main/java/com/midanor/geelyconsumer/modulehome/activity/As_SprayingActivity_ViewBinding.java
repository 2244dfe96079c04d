/*
 * Binds the views of As_SprayingActivity's layout to its fields and wires their clicks, then
 * undoes all of it on unbind. The constructor looks up each id under a root view and casts it into
 * the matching target field. For each clickable view it keeps the View in a private field and
 * attaches a debouncing listener that forwards to target.onClick. unbind may run once after
 * construction: it clears the target's fields, detaches every listener it attached, and drops its
 * own references.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class As_SprayingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private As_SprayingActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove those listeners;
   * rightMenuView has no matching field on the target.
   */
  private View ivBackView;
  private View tvChoiceView;
  private View layoutShowcarView;
  private View layoutPhotoView;
  private View carView;
  private View btNextView;
  private View rightMenuView;

  @UiThread
  public As_SprayingActivity_ViewBinding(As_SprayingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_SprayingActivity_ViewBinding(final As_SprayingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView does the same when the view is not the requested class, so a layout change
    // fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view shares one handler, target.onClick, which tells them apart by view id;
    // the debouncing base class drops a click that arrives before it re-enables itself on the main
    // thread, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onClick'");
    target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    tvChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views are looked up and cast in one step with no listener, so no View reference
    // is kept for them.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.carPhoto = Utils.findRequiredViewAsType(source, R.id.car_photo, "field 'carPhoto'", ImageView.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.car_model, "field 'carModel'", TextView.class);
    target.carPlate = Utils.findRequiredViewAsType(source, R.id.car_plate, "field 'carPlate'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_showcar, "field 'layout_showcar' and method 'onClick'");
    target.layout_showcar = Utils.castView(view, R.id.layout_showcar, "field 'layout_showcar'", LinearLayout.class);
    layoutShowcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_photo, "field 'layout_photo' and method 'onClick'");
    target.layout_photo = Utils.castView(view, R.id.layout_photo, "field 'layout_photo'", LinearLayout.class);
    layoutPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.carAge = Utils.findRequiredViewAsType(source, R.id.car_age, "field 'carAge'", TextView.class);
    target.carLastmileage = Utils.findRequiredViewAsType(source, R.id.car_lastmileage, "field 'carLastmileage'", TextView.class);
    target.carLasttime = Utils.findRequiredViewAsType(source, R.id.car_lasttime, "field 'carLasttime'", TextView.class);
    target.carNext = Utils.findRequiredViewAsType(source, R.id.car_next, "field 'carNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", LinearLayout.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.image_spraying = Utils.findRequiredViewAsType(source, R.id.image_spraying, "field 'image_spraying'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_right is bound only for its click and has no field on the activity, so rightMenuView is
    // the only reference to it here.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything else, so a second call fails fast instead of
    // working on already cleared fields.
    As_SprayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderTitle = null;
    target.carPhoto = null;
    target.carModel = null;
    target.carPlate = null;
    target.carMileage = null;
    target.layout_showcar = null;
    target.layout_photo = null;
    target.carAge = null;
    target.carLastmileage = null;
    target.carLasttime = null;
    target.carNext = null;
    target.car = null;
    target.image_spraying = null;
    target.gridview = null;
    target.loadingView = null;
    target.btNext = null;

    // Each listener captures the target, so detaching it removes the path from the still-existing
    // view back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;
    layoutShowcarView.setOnClickListener(null);
    layoutShowcarView = null;
    layoutPhotoView.setOnClickListener(null);
    layoutPhotoView = null;
    carView.setOnClickListener(null);
    carView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
  }
}
