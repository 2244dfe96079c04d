/*
 * Binds PointsPowerActivity's title text into tvTitle and sends taps on iv_left and iv_right to
 * its onClick(View). The two buttons are held only here so unbind() can clear their listeners.
 * unbind() must be called at most once; a second call throws IllegalStateException.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class PointsPowerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind is detected.
   */
  private PointsPowerActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public PointsPowerActivity_ViewBinding(PointsPowerActivity target) {
    // The window's decor view is the search root, which requires the content view to be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsPowerActivity_ViewBinding(final PointsPowerActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_title id, or a view of a different class, makes this throw during construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    // Both buttons call the same onClick, which can tell them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    PointsPowerActivity target = this.target;
    // Fails on the second unbind() instead of calling methods on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener holds target, so clearing it lets the activity be released.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
