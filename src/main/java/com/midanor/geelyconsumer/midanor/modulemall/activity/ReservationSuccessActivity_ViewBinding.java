/*
 * Binds the reservation success screen: the background image, back icon and next button become
 * activity fields, and the back icon, next button and iv_right send clicks to the activity's
 * onClick. Lookups happen once in the constructor, and unbind clears the three fields, detaches
 * the three listeners and throws on a second call.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

public class ReservationSuccessActivity_ViewBinding implements Unbinder {
  private ReservationSuccessActivity target;

  private View viewIvLeft;

  private View viewBtnNext;

  private View viewIvRight;

  @UiThread
  public ReservationSuccessActivity_ViewBinding(ReservationSuccessActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationSuccessActivity_ViewBinding(final ReservationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    // btn_next must be an AnimatedTextView or a subclass; castView throws otherwise, naming btNext
    // in the message.
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_right is click-only and is kept in viewIvRight just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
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
    ReservationSuccessActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLeft = null;
    target.btNext = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
