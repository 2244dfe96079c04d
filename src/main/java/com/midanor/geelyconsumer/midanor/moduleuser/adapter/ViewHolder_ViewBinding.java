/*
 * Connects the nine fields of the order-row ViewHolder to child views found by id in the source
 * view, and clears them again. The constructor must be called on the UI thread, and it assigns
 * each lookup result straight into the holder's package-private fields. Calling unbind nulls every
 * field, and it may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.MyListView;

public class ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to reach the holder.
   */
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing or the view
    // has another type, so the row layout must contain all nine ids.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvStatus'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvTip'", CountdownView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", SofiaProTextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.no_list_view, "field 'mListView'", MyListView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_show_info, "field 'tvShowInfo'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvDoNext = Utils.findRequiredViewAsType(source, R.id.tv_do_next, "field 'tvDoNext'", MicrosoftYaHeiUIBoldTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llInfo'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvStatus = null;
    target.tvTip = null;
    target.tvOrderNum = null;
    target.mListView = null;
    target.llTip = null;
    target.tvShowInfo = null;
    target.tvDoNext = null;
    target.llInfo = null;
    target.llNext = null;
  }
}
