/*
 * Binds the goods-application success screen: the content text, background image and left icon
 * become activity fields. The next button and the right icon only forward taps to onClick. unbind
 * nulls the three fields and removes the two listeners, and it can run only once.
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
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class ApplyGoodsSuccessActivity_ViewBinding implements Unbinder {
  private ApplyGoodsSuccessActivity target;

  private View nextView;

  private View rightView;

  @UiThread
  public ApplyGoodsSuccessActivity_ViewBinding(ApplyGoodsSuccessActivity target) {
    // Binds against the window's decor view, which exists only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGoodsSuccessActivity_ViewBinding(final ApplyGoodsSuccessActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MicrosoftYaHeiUIBoldTextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBg'", ImageView.class);
    // The left icon is bound as a field only. No listener is attached here, so taps on it do not
    // reach onClick through this binding.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    // This is a click-only view. Its reference lives only in nextView, so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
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
    ApplyGoodsSuccessActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivBg = null;
    target.ivLeft = null;

    nextView.setOnClickListener(null);
    nextView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
