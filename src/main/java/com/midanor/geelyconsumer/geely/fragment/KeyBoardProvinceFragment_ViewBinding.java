/*
 * Connects KeyBoardProvinceFragment's rcvProvince to the R.id.rcv_province view in the constructor
 * and fails if that view is missing or is not a RecyclerView. unbind clears the field again, and
 * because it nulls target first, a second call throws IllegalStateException.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class KeyBoardProvinceFragment_ViewBinding implements Unbinder {
  private KeyBoardProvinceFragment target;

  @UiThread
  public KeyBoardProvinceFragment_ViewBinding(KeyBoardProvinceFragment target, View source) {
    this.target = target;

    target.rcvProvince = Utils.findRequiredViewAsType(source, R.id.rcv_province, "field 'rcvProvince'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyBoardProvinceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvProvince = null;
  }
}
