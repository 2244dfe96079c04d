/*
 * Binds a password form to its activity. It fills the title, status view, two edit fields and next
 * button, and sends taps on the next button and both header icons to onClick. The next button is
 * found once, cast into its field and given a listener. unbind clears everything in the same
 * groups and allows one call only.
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
import com.midanor.geelyconsumer.midanor.view.CustomStatusView;

public class NewPwdActivity_ViewBinding implements Unbinder {
  private NewPwdActivity target;

  /**
   * Same view as target.btNext, kept untyped so unbind can remove its listener.
   */
  private View nextView;

  private View leftView;

  private View rightView;

  @UiThread
  public NewPwdActivity_ViewBinding(NewPwdActivity target) {
    // The decor view is the root for every lookup, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPwdActivity_ViewBinding(final NewPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a class mismatch throws IllegalStateException and stops the binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", CustomStatusView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etNewPwd'", SofiaProEditText.class);
    target.etConPwd = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etConPwd'", SofiaProEditText.class);
    // The lookup happens once; the field cast and the click listener both use this same view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    // Throws if the view at btn_next is not an AnimatedTextView.
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    nextView = view;
    // Debounced, so a burst of taps on next reaches onClick once until the listener resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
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
    NewPwdActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.statusView = null;
    target.etNewPwd = null;
    target.etConPwd = null;
    target.btNext = null;

    // Clearing the listener as well as the field leaves nothing on the view that points back at
    // the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
