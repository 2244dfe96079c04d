/*
 * Binds the reset-password-confirm activity's title, reset button and two bold edit fields to its
 * fields, and sends clicks on the reset button and both header icons to its onClick(View). Each
 * view is found by id under the source root, cast to the declared class and stored on the
 * activity, and the clickable views are also held here. unbind() nulls the four activity fields,
 * detaches the three listeners, and may be called only once.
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
import com.midanor.geelyconsumer.common.view.YaHeiBoldEditTextView;

public class ResetPasswordConfirmActivity_ViewBinding implements Unbinder {
  private ResetPasswordConfirmActivity target;

  private View viewReset;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public ResetPasswordConfirmActivity_ViewBinding(ResetPasswordConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordConfirmActivity_ViewBinding(final ResetPasswordConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // Uses the same btn_reset_pwd id as the reset-code screen, but the lookup searches only this
    // activity's source view, so the two do not collide.
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.btn_reset_pwd, "field 'btReset'", AnimatedTextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etPwd comes from the view with id et_reset_account and etConfirmPwd from et_reset_pwd, so
    // renaming either id in the layout must be mirrored here.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_account, "field 'etPwd'", YaHeiBoldEditTextView.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etConfirmPwd'", YaHeiBoldEditTextView.class);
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
    ResetPasswordConfirmActivity target = this.target;
    // Throws IllegalStateException on a second call; the check comes before the nulling, so the
    // listener cleanup below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btReset = null;
    target.etPwd = null;
    target.etConfirmPwd = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
