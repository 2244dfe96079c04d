/*
 * Binds the change-mobile screen: the title and phone text views and the next button become
 * activity fields. The next button and the left and right icons all send taps to the activity's
 * onCLick method. unbind clears the three fields and the three listeners, and it may run only
 * once.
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

public class AlterMobileActivity_ViewBinding implements Unbinder {
  private AlterMobileActivity target;

  private View btNextView;

  private View leftView;

  private View rightView;

  @UiThread
  public AlterMobileActivity_ViewBinding(AlterMobileActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterMobileActivity_ViewBinding(final AlterMobileActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // Both text views must be of the bold custom class. A plain TextView at tv_alter_phone would
    // make this lookup throw.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_alter_phone, "field 'tvPhone'", MicrosoftYaHeiUIBoldTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onCLick'");
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler is named onCLick on the activity, and each of the three listeners calls that
        // same method.
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onCLick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onCLick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterMobileActivity target = this.target;
    // Guards against a double unbind. target is nulled before the fields are cleared, so the guard
    // holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
