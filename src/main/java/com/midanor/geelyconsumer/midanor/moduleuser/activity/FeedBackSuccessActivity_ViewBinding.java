/*
 * Binds the feedback-success activity's background and left icon, and forwards taps on the right
 * icon and next button to onClick(View). unbind clears both fields and both listeners, and it
 * throws if called twice.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds FeedBackSuccessActivity's views by id and sends their clicks to the annotated method.
 */
public class FeedBackSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, marking the binding as cleared.
   */
  private FeedBackSuccessActivity target;

  private View viewIvRight;

  private View viewBtnNext;

  @UiThread
  public FeedBackSuccessActivity_ViewBinding(FeedBackSuccessActivity target) {
    // The layout must already be set, since the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackSuccessActivity_ViewBinding(final FeedBackSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    // iv_left is only stored as a field, and this binding gives it no listener.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share onClick, so it must branch on the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackSuccessActivity target = this.target;
    // Rejects a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.ivLeft = null;

    // Removing the listeners drops their captured activity reference.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
