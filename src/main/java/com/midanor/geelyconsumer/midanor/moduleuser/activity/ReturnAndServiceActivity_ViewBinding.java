/*
 * Binds the return-and-service activity's title to its field, and routes clicks on the left and
 * right header icons and on the return-money and return-goods rows to its onClick(View). Only the
 * title becomes an activity field; the four clickable views are held only in this binding so their
 * listeners can be removed. unbind() clears the title and the four listeners once, and throws if
 * called again.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

public class ReturnAndServiceActivity_ViewBinding implements Unbinder {
  private ReturnAndServiceActivity target;

  private View viewLeft;

  private View viewRight;

  private View viewReturnMoney;

  private View viewReturnGoods;

  @UiThread
  public ReturnAndServiceActivity_ViewBinding(ReturnAndServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnAndServiceActivity_ViewBinding(final ReturnAndServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two return rows use the same handler as the header icons, so onClick has to branch on
    // the clicked view's id to tell the rows apart.
    view = Utils.findRequiredView(source, R.id.ll_return_money, "method 'onClick'");
    viewReturnMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_goods, "method 'onClick'");
    viewReturnGoods = view;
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
    ReturnAndServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    // Each anonymous listener captured the activity, so detaching it means the views no longer
    // reach the activity through their click handlers.
    viewReturnMoney.setOnClickListener(null);
    viewReturnMoney = null;
    viewReturnGoods.setOnClickListener(null);
    viewReturnGoods = null;
  }
}
