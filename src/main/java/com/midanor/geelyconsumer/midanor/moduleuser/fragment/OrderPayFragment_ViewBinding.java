/*
 * Binds OrderPayFragment's no-data layout and auto-loading list from its inflated view and nulls
 * them on unbind, which can run only once because target is cleared first.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds OrderPayFragment's views by id.
 */
public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  @UiThread
  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a LinearLayout, so the layout
    // must contain both ids.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.lvCountry = null;
  }
}
