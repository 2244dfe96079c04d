/*
 * Binds the schedule activity's header, progress, list and loading views from its layout into the
 * activity's fields. It adds debounced click forwarding to the back icon, the right icon, and the
 * person and video layouts, all into the activity's one onClick. Private fields keep those four
 * clickable views so that unbind can detach their listeners after clearing the activity's nineteen
 * view fields. Construct this once after the content view exists and unbind once. Lookups throw if
 * an id is missing, and a repeated unbind throws.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.CountDownProgress;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

public class As_ScheduleActivity_ViewBinding implements Unbinder {
  private As_ScheduleActivity target;

  private View ivRightView;

  private View ivBackView;

  private View layoutPersonView;

  private View layoutVideoView;

  @UiThread
  public As_ScheduleActivity_ViewBinding(As_ScheduleActivity target) {
    // The decor view is the search root, so this works only after the content view has been set;
    // otherwise the first required lookup, countdownProgress, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public As_ScheduleActivity_ViewBinding(final As_ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // countdownProgress is looked up before the header views. Each lookup throws on a missing id,
    // so this order only decides which missing view is reported first.
    target.countdownProgress = Utils.findRequiredViewAsType(source, R.id.countdownProgress, "field 'countdownProgress'", CountDownProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_headerRight, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvLeftOfRight = Utils.findRequiredViewAsType(source, R.id.tv_leftOfRight, "field 'tvLeftOfRight'", TextView.class);
    target.ivLeftOfRight = Utils.findRequiredViewAsType(source, R.id.iv_leftOfRight, "field 'ivLeftOfRight'", ImageView.class);
    target.flLeftOfRight = Utils.findRequiredViewAsType(source, R.id.fl_leftOfRight, "field 'flLeftOfRight'", FrameLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_headerTitle, "field 'tvHeaderTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.viewTitleBottomLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'viewTitleBottomLine'");
    // The activity field bound here is ayoutPerson, not a name taken from the id. Renaming either
    // side means updating this lookup, the cast and the matching unbind line together.
    view = Utils.findRequiredView(source, R.id.layout_person, "field 'ayoutPerson' and method 'onClick'");
    target.ayoutPerson = Utils.castView(view, R.id.layout_person, "field 'ayoutPerson'", LinearLayout.class);
    layoutPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutBaoyang is only stored and gets no click listener, unlike the person and video layouts
    // on either side of it.
    target.layoutBaoyang = Utils.findRequiredViewAsType(source, R.id.layout_baoyang, "field 'layoutBaoyang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video' and method 'onClick'");
    target.layout_video = Utils.castView(view, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
    layoutVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.car_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_swipeRefreshLayout, "field 'car_swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This is the last lookup. If any earlier lookup throws, the fields bound before it stay set,
    // later ones stay null, and listeners already attached to earlier views remain.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    As_ScheduleActivity target = this.target;
    // target is nulled right after this check, so a second unbind stops here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownProgress = null;
    target.ivBack = null;
    target.tvChoice = null;
    target.tvHeaderRight = null;
    target.ivRight = null;
    target.flRight = null;
    target.tvLeftOfRight = null;
    target.ivLeftOfRight = null;
    target.flLeftOfRight = null;
    target.tvHeaderTitle = null;
    target.ivHeader = null;
    target.rlHeader = null;
    target.viewTitleBottomLine = null;
    target.ayoutPerson = null;
    target.layoutBaoyang = null;
    target.layout_video = null;
    target.recyclerview = null;
    target.car_swipeRefreshLayout = null;
    target.loadingView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    // Clickable views are detached last, through the private holders, because the activity fields
    // that point to them are already null.
    layoutPersonView.setOnClickListener(null);
    layoutPersonView = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;
  }
}
