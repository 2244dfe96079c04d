/*
 * Binds the evaluation-details activity's list, two rating bars, title, parent layout, photo
 * pager, counter and background image, and sends taps on three views to onViewClicked(View). It
 * reads the same layout ids as the order-evaluation binding but stores them under different field
 * names, such as mListView and mTvTitle. unbind clears the eight fields, detaches the three
 * listeners and throws if repeated.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.midanor.view.RatingBar;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds EvaluateOrderDetailsActivity's views by id and sends their clicks to the annotated method.
 */
public class EvaluateOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as spent.
   */
  private EvaluateOrderDetailsActivity target;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewBtnBack;

  @UiThread
  public EvaluateOrderDetailsActivity_ViewBinding(EvaluateOrderDetailsActivity target) {
    // The activity's layout must already be set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateOrderDetailsActivity_ViewBinding(final EvaluateOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws IllegalStateException quoting the field description.
    // Fields set before it stay assigned.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.no_list_view, "field 'mListView'", NoScrollListView.class);
    target.mRbLogisticsQuality = Utils.findRequiredViewAsType(source, R.id.rb_logistics_quality, "field 'mRbLogisticsQuality'", RatingBar.class);
    target.mRbServiceAttitude = Utils.findRequiredViewAsType(source, R.id.rb_service_attitude, "field 'mRbServiceAttitude'", RatingBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mPhotoView'", JazzyViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    // Clicks here go to onViewClicked, not onClick. The description names that method so that a
    // failed lookup reports it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back is a click source only and has no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onViewClicked, so it must branch on the id of p0.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderDetailsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRbLogisticsQuality = null;
    target.mRbServiceAttitude = null;
    target.mTvTitle = null;
    target.mParent = null;
    target.mPhotoView = null;
    target.tvNum = null;
    target.mBg = null;

    // Removing the listeners drops their captured reference to the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
