/*
 * Binds MessageTypeActivity's title text and a RecyclerView, stored as rl_view, and forwards
 * clicks on the iv_left and iv_right views to the activity's onClick(View). Both clicked views are
 * kept only in this binding, and unbind() uses them to remove the listeners after clearing the two
 * fields.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class MessageTypeActivity_ViewBinding implements Unbinder {
  private MessageTypeActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public MessageTypeActivity_ViewBinding(MessageTypeActivity target) {
    // Lookups start at the decor view, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTypeActivity_ViewBinding(final MessageTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // rl_view is bound from the id recycler_view; findRequiredViewAsType throws if that view is
    // missing or is not a RecyclerView.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rl_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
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
    MessageTypeActivity target = this.target;
    // unbind() works once: target is nulled next, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_view = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
