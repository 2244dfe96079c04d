/*
 * Looks up the same eight views as the left-hand card binding, but for the right-hand order card
 * holder, and clears them on unbind. Both card layouts must therefore share these ids and view
 * types, or binding throws on creation.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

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

public class RecycleViewAdapter$Item2ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Nulling it on unbind is what makes a repeat unbind detectable.
   */
  private RecycleViewAdapter.Item2ViewHolder target;

  @UiThread
  public RecycleViewAdapter$Item2ViewHolder_ViewBinding(RecycleViewAdapter.Item2ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // is reported in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvStatus'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvTip'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", SofiaProTextView.class);
    // The nested list must be a NoScrollListView in the right-hand layout as well.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.no_list_view, "field 'mListView'", NoScrollListView.class);
    target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_show_info, "field 'tvShowInfo'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvDoNext = Utils.findRequiredViewAsType(source, R.id.tv_do_next, "field 'tvDoNext'", MicrosoftYaHeiUIBoldTextView.class);
    // The two containers are bound in the same order as in the left-hand binding.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llInfo'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleViewAdapter.Item2ViewHolder target = this.target;
    // Unbinding twice fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight references are dropped so the holder no longer retains the card's views.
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
