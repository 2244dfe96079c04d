/*
 * Looks up the dealer list screen's four views in the fragment's inflated layout and stores them
 * in the fragment's fields. Taps on the network-error panel go to the fragment's onClick. The
 * fragment passes in its own root view and keeps the returned Unbinder. Calling unbind once when
 * that view goes away clears the fields and the listener.
 */
package com.midanor.geelyconsumer.midanor.modulemall.fragment;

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

public class DealerListFragment_ViewBinding implements Unbinder {
  private DealerListFragment target;

  /**
   * Held here so unbind can still detach the listener after the fragment's llNetError field has
   * been nulled.
   */
  private View llNetErrorView;

  @UiThread
  public DealerListFragment_ViewBinding(final DealerListFragment target, View source) {
    this.target = target;

    // The RecyclerView sits under the id lv_country, not a dealer-named id. If the view is missing
    // or of another class, the lookup throws with the quoted field name in its message.
    target.lvDealer = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvDealer'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onClick'");
    target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    llNetErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerListFragment target = this.target;
    // Reading target into a local and nulling the member first makes any second unbind fail here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDealer = null;
    target.llNoData = null;
    target.llNetError = null;
    target.tvTipInfo = null;

    llNetErrorView.setOnClickListener(null);
    llNetErrorView = null;
  }
}
