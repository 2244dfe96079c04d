/*
 * Connects StoreFragment to its layout: it finds the required tv_store view in source and sends
 * its debounced clicks to onClickView. unbind clears the fragment reference and removes that
 * listener, and it throws IllegalStateException if called a second time.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  /**
   * Kept so that unbind can remove the listener. StoreFragment has no field for this view.
   */
  private View viewTvStore;

  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_store, "method 'onClickView'");
    viewTvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
  }
}
