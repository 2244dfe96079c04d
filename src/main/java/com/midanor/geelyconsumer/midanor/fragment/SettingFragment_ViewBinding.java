/*
 * Injects SettingFragment's non-scrolling list view field and sends clicks on the logout button to
 * the fragment's onClick. unbind reverses both and may run only once.
 */
package com.midanor.geelyconsumer.midanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.NoScrollListView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View logoutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // This throws if ns_no_list_view is missing or is not a NoScrollListView.
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.ns_no_list_view, "field 'noScrollListView'", NoScrollListView.class);
    logoutView = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // After this check, this.target is nulled so that any later call fails, while the local copy
    // is still used to clear the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noScrollListView = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
