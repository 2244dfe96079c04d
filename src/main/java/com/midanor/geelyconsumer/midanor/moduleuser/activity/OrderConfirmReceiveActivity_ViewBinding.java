/*
 * Binds the confirm-receipt screen to its activity. It fills the title, confirm button and lv
 * fields, and sends taps on the confirm button, both header icons and the detail row to onClick.
 * The confirm button is found once, then cast and given a listener. unbind clears the three fields
 * and four listeners and may run once.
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
import com.midanor.geelyconsumer.common.view.NoScrollListView;

public class OrderConfirmReceiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private OrderConfirmReceiveActivity target;

  /**
   * Same view as target.btnConfim, kept untyped so unbind can detach its listener.
   */
  private View confirmReceiveView;

  private View leftView;

  private View rightView;

  private View showDetailView;

  @UiThread
  public OrderConfirmReceiveActivity_ViewBinding(OrderConfirmReceiveActivity target) {
    // Every lookup below searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmReceiveActivity_ViewBinding(final OrderConfirmReceiveActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong class throws IllegalStateException at this point.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // Looked up once; the field cast and the listener below share this view.
    view = Utils.findRequiredView(source, R.id.btn_confirm_receive, "field 'btnConfim' and method 'onClick'");
    target.btnConfim = Utils.castView(view, R.id.btn_confirm_receive, "field 'btnConfim'", AnimatedTextView.class);
    confirmReceiveView = view;
    // Debounced, so quick repeat taps on the confirm button reach onClick once until the listener
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup searches from source on its own, so binding this field between the click
    // bindings has no effect on them.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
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
    // The detail row is only a click source and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_show_detail, "method 'onClick'");
    showDetailView = view;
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
    OrderConfirmReceiveActivity target = this.target;
    // Clearing target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnConfim = null;
    target.lv = null;

    // Listeners are removed before the view references are dropped, so each clickable view stops
    // reaching the activity.
    confirmReceiveView.setOnClickListener(null);
    confirmReceiveView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    showDetailView.setOnClickListener(null);
    showDetailView = null;
  }
}
