/*
 * Connects the authentication screen's activity fields to the views in its layout and sends taps
 * on four views into the activity's single onClick(View). The constructor fills eight fields
 * (status view, title, four input boxes, the get-code text and the next button), then keeps its
 * own references to the four clickable views. unbind reverses both steps, and it can succeed only
 * once per binding.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.view.CustomStatusView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds AuthenticationActivity's views by id and sends their clicks to the annotated method.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a later unbind uses that null to detect a
   * repeat call.
   */
  private AuthenticationActivity target;

  /**
   * Kept only so unbind can detach this view's listener without another lookup. The other
   * click-view fields below serve the same purpose.
   */
  private View viewBtnNext;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewTvGetCode;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the given description, if the id is absent
    // or the view is not of the stated class. Fields assigned before the failure stay set.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", CustomStatusView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etAccount'", SofiaProEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etCode'", SofiaProEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", SofiaProEditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", SofiaProEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", MicrosoftYaHeiUIBoldTextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    // Finds btn_next again, the same view just stored in btNext, so the click handler can be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so that method must tell the views apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_get_code is held both as the tvGetCode field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.tvTitle = null;
    target.etAccount = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.tvGetCode = null;
    target.btNext = null;

    // Each anonymous listener captures the activity, so removing it keeps a view that outlives the
    // activity from keeping the activity reachable.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
  }
}
