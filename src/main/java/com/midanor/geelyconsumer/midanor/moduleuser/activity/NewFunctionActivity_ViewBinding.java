/*
 * Binds three text fields of its activity and routes taps on the two header icons to the
 * activity's onClick. unbind clears the three fields and both listeners and may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class NewFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound.
   */
  private NewFunctionActivity target;

  private View leftView;

  private View rightView;

  @UiThread
  public NewFunctionActivity_ViewBinding(NewFunctionActivity target) {
    // Looks up views from the window's decor view, which holds the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFunctionActivity_ViewBinding(final NewFunctionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", MicrosoftYaHeiUIBoldTextView.class);
    // Both icons share onClick, which must tell them apart by the tapped view.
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
    NewFunctionActivity target = this.target;
    // Clearing target first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvTypeName = null;

    // Removes each listener before dropping the view reference that reaches it.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
