/*
 * Binds the reset-code activity's title and reset button to its fields, and routes clicks on the
 * reset button and the left and right header icons to its onClick(View). The reset button is both
 * an activity field and a click source, while the header icons are kept only in private fields so
 * their listeners can be removed. unbind() clears everything once and throws if repeated.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class ResetPasswordCodeActivity_ViewBinding implements Unbinder {
  private ResetPasswordCodeActivity target;

  private View viewReset;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public ResetPasswordCodeActivity_ViewBinding(ResetPasswordCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordCodeActivity_ViewBinding(final ResetPasswordCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // The description string names both the field and the method; it appears in the exception
    // message if btn_reset_pwd is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.btn_reset_pwd, "field 'btReset'", AnimatedTextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onClick, so the activity tells the reset button
        // from the header icons by the view passed in.
        target.onClick(v);
      }
    });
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
    ResetPasswordCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail the null check above before it can touch
    // the nulled view fields.
    this.target = null;

    target.tvTitle = null;
    target.btReset = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
