/*
 * Fills OrderListFragment's list, status text, empty-state, reload and no-data views from its
 * layout and sends taps on the reload area to the fragment's onClick. unbind clears the fields,
 * removes that listener, and may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mrw.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds OrderListFragment's views by id and sends their clicks to the annotated method.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewLlReload;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", AutoLoadRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The reload view is fetched a second time, apart from the llReload field, so removing the
    // listener later does not depend on the fragment keeping that field set.
    view = Utils.findRequiredView(source, R.id.ll_reload, "method 'onClick'");
    viewLlReload = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap triggers a single onClick.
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
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCountry = null;
    target.tvStatus = null;
    target.llEmptyStatus = null;
    target.tvInfo = null;
    target.llReload = null;
    target.llNoData = null;

    // Removing the listener stops taps from reaching the target after the binding is cleared.
    viewLlReload.setOnClickListener(null);
    viewLlReload = null;
  }
}
