/*
 * Connects EvaluateViewHolder's nine fields to the views in a review row and releases them again.
 * The constructor looks up each id in the source view and casts it to the field's type. A missing
 * id or a different view type throws, so a layout edit that drops or renames one of these views
 * fails when the holder is created rather than later at bind time. unbind may be called at most
 * once per binding.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.view.RatingBar;

public class EvaluateViewHolder_ViewBinding implements Unbinder {
  private EvaluateViewHolder target;

  @UiThread
  public EvaluateViewHolder_ViewBinding(EvaluateViewHolder target, View source) {
    this.target = target;

    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_context, "field 'lvContent'", SofiaProTextView.class);
    target.rlImages = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'rlImages'", RecyclerView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SofiaProTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SofiaProTextView.class);
    target.rtBar = Utils.findRequiredViewAsType(source, R.id.rt_bar, "field 'rtBar'", RatingBar.class);
    target.ivScrollLeft = Utils.findRequiredViewAsType(source, R.id.iv_scroll_left, "field 'ivScrollLeft'", ImageView.class);
    target.ivScrollRight = Utils.findRequiredViewAsType(source, R.id.iv_scroll_right, "field 'ivScrollRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateViewHolder target = this.target;
    // This check, together with clearing the target right after it, makes a second unbind throw
    // rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, including the nested
    // RecyclerView.
    target.lvContent = null;
    target.rlImages = null;
    target.llImage = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.rtBar = null;
    target.ivScrollLeft = null;
    target.ivScrollRight = null;
  }
}
