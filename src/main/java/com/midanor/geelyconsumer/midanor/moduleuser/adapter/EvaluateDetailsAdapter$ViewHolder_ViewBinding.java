/*
 * Connects an EvaluateDetailsAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks each view up by id in the row and stores it in the matching holder field, and unbind later
 * clears those fields. The two calls pair up once per instance, and unbind may run only once.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.view.RatingBar;

public class EvaluateDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EvaluateDetailsAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view tree of the row.
   */
  @UiThread
  public EvaluateDetailsAdapter$ViewHolder_ViewBinding(EvaluateDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvGoodName'", MicrosoftYaHeiUIBoldTextView.class);
    target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbEvaluate'", RatingBar.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", MicrosoftYaHeiUIBoldTextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_photo_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_photo_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailsAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsIcon = null;
    target.tvGoodName = null;
    target.rbEvaluate = null;
    target.tvEvaluate = null;
    target.rvPhoto = null;
    target.llPhoto = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}
