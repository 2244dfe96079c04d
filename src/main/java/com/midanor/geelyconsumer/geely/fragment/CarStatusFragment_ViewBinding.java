/*
 * Connects CarStatusFragment to its inflated layout. It looks up the list and the close button by
 * id and routes taps on the button to onCloseClick. unbind clears these links and may run only
 * once.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class CarStatusFragment_ViewBinding implements Unbinder {
  private CarStatusFragment target;

  private View closeView;

  @UiThread
  public CarStatusFragment_ViewBinding(final CarStatusFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onCloseClick'");
    closeView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap posts
    // the close event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStatusFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
