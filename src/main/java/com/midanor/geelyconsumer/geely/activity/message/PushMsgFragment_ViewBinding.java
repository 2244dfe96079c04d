/*
 * Binds the fragment's message RecyclerView field to the view with that id in the inflated layout,
 * and clears it on unbind; PushMsgFragment keeps the Unbinder and calls unbind in onDestroyView.
 */
package com.midanor.geelyconsumer.geely.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

public class PushMsgFragment_ViewBinding implements Unbinder {
  private PushMsgFragment target;

  @UiThread
  public PushMsgFragment_ViewBinding(PushMsgFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rcvMessageList = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcvMessageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMsgFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessageList = null;
  }
}
