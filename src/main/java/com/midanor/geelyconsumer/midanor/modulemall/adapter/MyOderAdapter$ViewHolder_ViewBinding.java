/*
 * Looks up the eight views an order row's holder needs inside the row's root view and assigns them
 * to the holder's fields, then sets those fields back to null on unbind.
 * Utils.findRequiredViewAsType fails if an id is missing from the layout or its view has another
 * type. Because of that, both row layouts that MyOderAdapter inflates must carry all eight ids
 * with these view classes. The binding keeps the holder as target until the first unbind.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class MyOderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOderAdapter.ViewHolder target;

  @UiThread
  public MyOderAdapter$ViewHolder_ViewBinding(MyOderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when this lookup fails.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvStatus'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvTip'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", SofiaProTextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.no_list_view, "field 'mListView'", NoScrollListView.class);
    target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_show_info, "field 'tvShowInfo'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvDoNext = Utils.findRequiredViewAsType(source, R.id.tv_do_next, "field 'tvDoNext'", MicrosoftYaHeiUIBoldTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llInfo'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTip = null;
    target.tvOrderNum = null;
    target.mListView = null;
    target.tvShowInfo = null;
    target.tvDoNext = null;
    target.llInfo = null;
    target.llNext = null;
  }
}
