/*
 * Binds PointRuleActivity's title into the field tvTtile and sends taps on iv_left and iv_right to
 * its onClick(View). Neither button is stored on the activity; both are kept here only so unbind()
 * can detach them. unbind() runs once and throws on a repeat.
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

public class PointRuleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null signals the bindings were cleared.
   */
  private PointRuleActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public PointRuleActivity_ViewBinding(PointRuleActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRuleActivity_ViewBinding(final PointRuleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a MicrosoftYaHeiUIBoldTextView.
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    // Debouncing stops a rapid double tap from calling onClick twice.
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
    PointRuleActivity target = this.target;
    // Rejects a second unbind() before dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtile = null;

    // Removes listeners that capture target, freeing the activity from the views.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
