/*
 * Binds PointListFragment's auto-loading list and no-data layout from the given view and nulls
 * both on unbind, which throws if called a second time.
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
 * Binds PointListFragment's views by id.
 */
public class PointListFragment_ViewBinding implements Unbinder {
  private PointListFragment target;

  @UiThread
  public PointListFragment_ViewBinding(final PointListFragment target, View source) {
    this.target = target;

    // Throws when lv_country is missing or is not an AutoLoadRecyclerView, rather than leaving the
    // field null.
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", AutoLoadRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject a second call.
    this.target = null;

    target.lvCountry = null;
    target.llNoData = null;
  }
}
