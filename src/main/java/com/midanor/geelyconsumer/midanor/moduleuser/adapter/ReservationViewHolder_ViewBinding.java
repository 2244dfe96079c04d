/*
 * Looks up the five text views of an appointment row, one SofiaProTextView and four
 * MicrosoftYaHeiUIBoldTextView, and stores them on the holder. It clears them on unbind. The
 * holder is shared by both appointment layouts, so each layout must match these ids and classes,
 * or creating a row throws.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class ReservationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is nulled on unbind so that a second unbind can be caught.
   */
  private ReservationViewHolder target;

  @UiThread
  public ReservationViewHolder_ViewBinding(ReservationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The quoted field name
    // appears in the error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    // The phone field is the only one bound as a SofiaProTextView, so its view in both layouts
    // must be that class.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", SofiaProTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", MicrosoftYaHeiUIBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationViewHolder target = this.target;
    // A repeat unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five references are dropped so the holder stops retaining the row's views.
    target.tvStatus = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvCity = null;
    target.tvTime = null;
  }
}
