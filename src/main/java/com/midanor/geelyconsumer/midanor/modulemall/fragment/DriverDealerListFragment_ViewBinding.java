/*
 * Binds DriverDealerListFragment's four views from an inflated layout and sends clicks on the
 * network-error panel to the fragment's onClick. The constructor fills each field by view id and
 * fails if a required view is missing. unbind clears the fields and the click listener, and may be
 * called only once.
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

public class DriverDealerListFragment_ViewBinding implements Unbinder {
  private DriverDealerListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View netErrorView;

  @UiThread
  public DriverDealerListFragment_ViewBinding(final DriverDealerListFragment target, View source) {
    this.target = target;

    View view;
    target.lvDealer = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvDealer'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // Looked up once as a plain View, so the same view serves as both the llNetError field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.ll_net_error, "field 'llNetError' and method 'onClick'");
    target.llNetError = Utils.castView(view, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    netErrorView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. A quick double tap therefore starts a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverDealerListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDealer = null;
    target.llNoData = null;
    target.llNetError = null;
    target.tvTipInfo = null;

    netErrorView.setOnClickListener(null);
    netErrorView = null;
  }
}
