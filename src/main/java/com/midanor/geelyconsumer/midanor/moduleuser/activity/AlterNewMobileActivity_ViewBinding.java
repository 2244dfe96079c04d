/*
 * Binds the new-mobile entry screen: the title, next button, mobile and code inputs and the
 * get-code text become activity fields. Four views (next, get-code, left icon and right icon) send
 * taps to the activity's onClick. The get-code text is both a field and a tap source, found by a
 * single lookup. unbind clears five fields and four listeners, and it throws on a second call.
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

public class AlterNewMobileActivity_ViewBinding implements Unbinder {
  private AlterNewMobileActivity target;

  /**
   * These hold the four views whose listeners unbind removes. Two of them, btNext and tvGetCode,
   * are also activity fields.
   */
  private View btNextView;

  private View tvGetCodeView;

  private View leftView;

  private View rightView;

  @UiThread
  public AlterNewMobileActivity_ViewBinding(AlterNewMobileActivity target) {
    // The one-argument form searches the activity window's decor view, so the layout must already
    // be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterNewMobileActivity_ViewBinding(final AlterNewMobileActivity target, View source) {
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
    // Both inputs must be SofiaProEditText; the mobile number comes from et_phone_num and the code
    // from et_phone_code.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etMobile'", SofiaProEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etCode'", SofiaProEditText.class);
    // The view is found once and cast to the bold text class. If the view at tv_get_code is
    // another class, castView throws naming tvGetCode.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", MicrosoftYaHeiUIBoldTextView.class);
    tvGetCodeView = view;
    // Taps arriving before the debounce resets are dropped, so a fast double tap on get-code
    // reaches onClick once.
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
    AlterNewMobileActivity target = this.target;
    // The member is nulled before the fields, so a repeated unbind throws here instead of running
    // the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btNext = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
