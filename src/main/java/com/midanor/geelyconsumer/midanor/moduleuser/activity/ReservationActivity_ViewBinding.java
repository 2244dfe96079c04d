/*
 * Binds the reservation list activity's title, RecyclerView, empty-state container, status text
 * and reload container to its fields, and routes clicks on the left and right header icons to its
 * onClick(View). The one-argument constructor searches from the window's decor view, so the layout
 * must already be set. unbind() nulls the five fields and detaches the two listeners, and it may
 * run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  private View viewLeft;

  private View viewRight;

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    // The empty-state container, its status text and the reload container are only assigned here;
    // llReload gets no click listener in this binding.
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvStatus'", TextView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    // Both header icons share target.onClick, so the handler has to switch on the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewRight = view;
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
    ReservationActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here with a
    // clear message instead of throwing NullPointerException on the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.llEmptyStatus = null;
    target.tvStatus = null;
    target.llReload = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
