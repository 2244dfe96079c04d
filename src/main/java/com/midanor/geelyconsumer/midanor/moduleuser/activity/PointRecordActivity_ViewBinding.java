/*
 * Binds PointRecordActivity's title text and back and right buttons, and routes both buttons' taps
 * to its onClick(View). iv_left is also stored as ivLeft, while iv_right is kept only so unbind()
 * can detach it. unbind() may run once; a second call throws.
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
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class PointRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); used to detect a repeated unbind.
   */
  private PointRecordActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public PointRecordActivity_ViewBinding(PointRecordActivity target) {
    // Looks up ids from the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRecordActivity_ViewBinding(final PointRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView throws unless iv_left is an ImageView. The same view also gets the debouncing
    // listener.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_right has no activity field and exists here only as a click source.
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
    PointRecordActivity target = this.target;
    // A second unbind() throws here before touching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;

    // Listeners hold target, so removing them releases the activity from its views.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
