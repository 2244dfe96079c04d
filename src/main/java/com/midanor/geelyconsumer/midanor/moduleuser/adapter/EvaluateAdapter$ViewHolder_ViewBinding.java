/*
 * Finds the five views of an evaluation row by resource id and assigns them to the fields of
 * EvaluateAdapter.ViewHolder, failing if any view is missing or of the wrong type. unbind sets
 * them back to null and throws if it is called twice. The holder's mWatcher field is not touched
 * here; the adapter manages it.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.view.RatingBar;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'mIvGoodsIcon'", ImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", MicrosoftYaHeiUIBoldTextView.class);
    target.mRbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'mRbEvaluate'", RatingBar.class);
    target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'mEtContext'", SofiaProEditText.class);
    // The image strip is a RecyclerView under the id gridview, and the adapter gives it a layout
    // manager on every bind.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    // Once target is null, any further call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsIcon = null;
    target.mTvGoodName = null;
    target.mRbEvaluate = null;
    target.mEtContext = null;
    target.mGridView = null;
  }
}
