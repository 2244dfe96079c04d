/*
 * Wires ApplyReturnActivity's annotated view fields and its click handler to views in the
 * activity's layout, and undoes this on unbind. The constructor looks up each id in the source
 * view, casts it to the field's type and stores it on the target. Four ids (reason arrow, commit,
 * left and right icons) also get a DebouncingOnClickListener that forwards to target.onClick.
 * Those four views are kept here so unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

public class ApplyReturnActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ApplyReturnActivity target;

  /**
   * Views that carry click listeners, kept so unbind can clear them.
   */
  private View viewReturnSelectReason;

  private View viewCommit;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_return_select_type, "field 'tvSelectType'", MicrosoftYaHeiUIBoldTextView.class);
    // iv_return_select_reason is stored as ivSeletType and also used as a click target, so one
    // lookup serves both; the description string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_return_select_reason, "field 'ivSeletType' and method 'onClick'");
    target.ivSeletType = Utils.castView(view, R.id.iv_return_select_reason, "field 'ivSeletType'", ImageView.class);
    viewReturnSelectReason = view;
    // DebouncingOnClickListener forwards to onClick and drops rapid repeat taps, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", AnimatedTextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_return_select_reason, "field 'tvReason'", MicrosoftYaHeiUIBoldTextView.class);
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", SofiaProEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", RecyclerView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mPhotoView'", JazzyViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", SofiaProTextView.class);
    target.tvSelectTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectTypeTitle'", SofiaProTextView.class);
    // iv_left and iv_right have no fields; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewRight = view;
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
    ApplyReturnActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the activity drop its view references.
    target.tvTitle = null;
    target.tvSelectType = null;
    target.ivSeletType = null;
    target.btnCommit = null;
    target.tvReason = null;
    target.etAdvice = null;
    target.tvTextNum = null;
    target.mGridview = null;
    target.mParent = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.tvNum = null;
    target.tvType = null;
    target.tvSelectTypeTitle = null;

    // Listeners are removed before the views are dropped, so the views no longer call back into
    // the activity.
    viewReturnSelectReason.setOnClickListener(null);
    viewReturnSelectReason = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
