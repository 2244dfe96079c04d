/*
 * Binds the password-reset activity's title, get-code button, account text and password input to
 * its fields, and sends clicks on the get-code button and both header icons to its onClick(View).
 * Views are looked up by id under the given root, and a missing id or a class mismatch throws
 * during construction. unbind() nulls the four fields, removes the three listeners, and throws if
 * it is called a second time.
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
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View viewGetCode;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // The get-code button is found once and cast to AnimatedTextView for btCode; the same instance
    // gets the listener, so btCode and viewGetCode refer to one view.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btCode' and method 'onClick'");
    target.btCode = Utils.castView(view, R.id.btn_get_code, "field 'btCode'", AnimatedTextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast class must match the layout's view class: etAccount is a SofiaProTextView while
    // etPwd is a SofiaProEditText.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_reset_account, "field 'etAccount'", SofiaProTextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etPwd'", SofiaProEditText.class);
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
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btCode = null;
    target.etAccount = null;
    target.etPwd = null;

    // All three view fields were set in the constructor, so on the first unbind() they are
    // non-null when their listeners are removed.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
