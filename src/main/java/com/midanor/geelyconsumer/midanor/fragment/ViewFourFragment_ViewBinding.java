/*
 * Binds the view with id btn_buy to the fragment's btNext as an AnimatedTextView and calls the
 * fragment's no-argument onClick when it is tapped. unbind must come at most once; it clears
 * btNext, the listener and the saved target.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.midanor.geelyconsumer.midanor.view.AnimatedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class ViewFourFragment_ViewBinding implements Unbinder {
  private ViewFourFragment target;
  private View viewBtnBuy;

  @UiThread
  public ViewFourFragment_ViewBinding(final ViewFourFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if btn_buy is missing from source, and castView throws if the
    // view is not an AnimatedTextView.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btn_buy, "field 'btNext'", AnimatedTextView.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFourFragment target = this.target;
    // A second unbind throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;

    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
