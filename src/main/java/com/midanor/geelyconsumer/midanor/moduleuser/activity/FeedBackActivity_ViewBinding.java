/*
 * Binds the feedback activity's advice box, image grid, character counter, title, commit button,
 * parent layout, photo counter, photo pager and background, nine fields in all. It then routes
 * taps on four views to onClick(View) through debouncing listeners. The commit button is held both
 * as the btCommit field and as a click source. unbind clears the nine fields and the four
 * listeners, and only the first call succeeds.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.view.viewpager.JazzyViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds FeedBackActivity's views by id and sends their clicks to the annotated method.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be detected.
   */
  private FeedBackActivity target;

  private View viewIvLeft;

  private View viewBtnCommit;

  private View viewIvRight;

  private View viewBtnOssTest;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the decor view as the root, so setContentView must precede this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the field description if its id is
    // absent or the class differs.
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", SofiaProEditText.class);
    // mGridview is a RecyclerView found under id gridview.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", RecyclerView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btCommit'", AnimatedTextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.jp_view, "field 'mPhotoView'", JazzyViewPager.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds btn_commit again; it is the same view already stored as btCommit.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_oss_test is a click source only; no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_oss_test, "method 'onClick'");
    viewBtnOssTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share onClick, which must branch on the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdvice = null;
    target.mGridview = null;
    target.tvTextNum = null;
    target.tvTitle = null;
    target.btCommit = null;
    target.mParent = null;
    target.tvNum = null;
    target.mPhotoView = null;
    target.mBg = null;

    // Each listener captures the activity, so detaching it stops a surviving view from keeping the
    // activity reachable.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnOssTest.setOnClickListener(null);
    viewBtnOssTest = null;
  }
}
