/*
 * Binds the invite-code activity's title and invite-code text, and forwards taps on the two header
 * icons and on the invite-code text to onClick(View). The invite-code text is held both as the
 * mTvInviteCode field and as a click source. unbind clears both fields and all three listeners,
 * and only the first call succeeds.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds InviteCodeActivity's views by id and sends their clicks to the annotated method.
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets repeat calls be detected.
   */
  private InviteCodeActivity target;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewTvMyInviteCode;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Searches the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the field description if the id is missing or the view is
    // not this text view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'mTvInviteCode'", MicrosoftYaHeiUIBoldTextView.class);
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
    // Finds tv_my_invite_code again; it is the same view as mTvInviteCode, now given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_my_invite_code, "method 'onClick'");
    viewTvMyInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call onClick, which must tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvInviteCode = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvMyInviteCode.setOnClickListener(null);
    viewTvMyInviteCode = null;
  }
}
