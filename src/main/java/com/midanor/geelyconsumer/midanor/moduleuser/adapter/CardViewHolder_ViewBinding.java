/*
 * Looks up each view of a card row in the inflated item layout by its resource id, checks its
 * type, and stores it in the matching field of CardViewHolder. unbind later sets those fields back
 * to null so the holder no longer references the views. The constructor must run before unbind,
 * and unbind can succeed only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  @UiThread
  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", MicrosoftYaHeiUIBoldTextView.class);
    // tvMoney is filled from the id tv_replace_money, not from an id that matches its name.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_replace_money, "field 'tvMoney'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvUseCondition = Utils.findRequiredViewAsType(source, R.id.tv_use_condition, "field 'tvUseCondition'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_use_date, "field 'tvDate'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", SofiaProTextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", MicrosoftYaHeiUIBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before clearing the fields makes any later call fail at the
    // check above.
    this.target = null;

    target.llCheck = null;
    target.ivCheck = null;
    target.llCondition = null;
    target.tvDirection = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.tvUseCondition = null;
    target.tvDate = null;
    target.tvTimeLimit = null;
    target.tvNum = null;
    target.tvTypeName = null;
  }
}
