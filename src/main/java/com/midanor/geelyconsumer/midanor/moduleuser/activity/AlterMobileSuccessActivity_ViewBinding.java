/*
 * Butterknife view binding for AlterMobileSuccessActivity. The constructor looks up each view by
 * id, stores it in the activity's fields and routes clicks on btn_next and iv_right to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching both listeners,
 * and it may run only once per binding.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class AlterMobileSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here as the sign that the bindings are already gone.
   */
  private AlterMobileSuccessActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View btNextView;

  private View ivRightView;

  @UiThread
  public AlterMobileSuccessActivity_ViewBinding(AlterMobileSuccessActivity target) {
    // Searches from the window's decor view, so the content layout must already be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterMobileSuccessActivity_ViewBinding(final AlterMobileSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the requested type; the text names the field
    // in that error message.
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", SofiaProTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", SofiaProTextView.class);
    // btn_next is looked up once and used both for the btNext field and for the click listener, so
    // its error text names both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    btNextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // in progress, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    AlterMobileSuccessActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvInfo = null;
    target.btNext = null;

    // Detaching the listener drops the reference from the view back to the activity through the
    // anonymous class.
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
