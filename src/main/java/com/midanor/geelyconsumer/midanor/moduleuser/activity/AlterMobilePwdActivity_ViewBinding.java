/*
 * Binds the password check used before changing the mobile number: title, next button, mobile text
 * and password entry become activity fields. The next button and the left and right icons forward
 * taps to onClick. An activity can bind against its decor view through the one-argument
 * constructor. unbind nulls four fields and removes three listeners, and it throws if called
 * again.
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

public class AlterMobilePwdActivity_ViewBinding implements Unbinder {
  private AlterMobilePwdActivity target;

  /**
   * Kept for listener removal. Only btNext has a matching field on the activity; the two icons are
   * click-only.
   */
  private View btNextView;

  private View leftView;

  private View rightView;

  @UiThread
  public AlterMobilePwdActivity_ViewBinding(AlterMobilePwdActivity target) {
    // Uses the window's decor view as the search root, which requires setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterMobilePwdActivity_ViewBinding(final AlterMobilePwdActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvMobile reads the id et_phone_num as a SofiaProTextView, and etPwd reads et_phone_code. The
    // ids and field names differ, so the layout must hold those classes at those ids or the
    // lookups throw.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'tvMobile'", SofiaProTextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPwd'", SofiaProEditText.class);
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
    AlterMobilePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching any field is what makes a second unbind hit the exception
    // above.
    this.target = null;

    target.tvTitle = null;
    target.btNext = null;
    target.tvMobile = null;
    target.etPwd = null;

    // Listeners are cleared through the binding's own references because the activity has no
    // fields for the two icons.
    btNextView.setOnClickListener(null);
    btNextView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
