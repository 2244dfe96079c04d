/*
 * Binds PaySuccessActivity's result screen: six views become activity fields and three controls
 * send taps to its onClick(View). btn_next and iv_left are both stored fields and click sources,
 * while iv_right only triggers clicks. unbind() nulls the fields and detaches the three listeners,
 * and it throws if it is called a second time.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null means the bindings are already cleared.
   */
  private PaySuccessActivity target;

  private View viewBtnNext;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view is the root for all id lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The field background comes from id iv_background, and tvTitle comes from tv_tip_title rather
    // than tv_title.
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'background'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", SofiaProTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", SofiaProTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btNext' and method 'onClick'");
    // castView throws unless btn_next is an AnimatedTextView. The same view instance also receives
    // the click listener.
    target.btNext = Utils.castView(view, R.id.btn_next, "field 'btNext'", AnimatedTextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // iv_left is stored as ivLeft and also kept in viewIvLeft for listener removal.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_right needs no field, only the shared onClick listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Guards against double unbind, which would otherwise call setOnClickListener on
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvInfo = null;
    target.btNext = null;
    target.ivLeft = null;

    // Detaches listeners that capture target, so the views no longer reference the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
