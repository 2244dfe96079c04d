/*
 * Binds PayModeActivity's payment screen: eight views become activity fields and five controls
 * send taps to its onClick(View). Three views (btn_pay, ll_reload, btn_pay_again) are both stored
 * fields and click sources. Each is found once with findRequiredView and then type-checked with
 * castView, so the same instance gets the field and the listener. unbind() reverses all of this
 * once; a repeat call throws.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class PayModeActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(); null marks the bindings as cleared.
   */
  private PayModeActivity target;

  /**
   * Holds the clickable views so unbind() can detach their listeners. Three of them also sit in
   * activity fields, and the last two sit only here.
   */
  private View viewBtnPay;

  private View viewLlReload;

  private View viewBtnPayAgain;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public PayModeActivity_ViewBinding(PayModeActivity target) {
    // Searches from the window's decor view, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayModeActivity_ViewBinding(final PayModeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    // castView throws if btn_pay is not an AnimatedTextView. The raw view is kept below for
    // listener removal.
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", AnimatedTextView.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvPayWay = Utils.findRequiredViewAsType(source, R.id.lv_pay_way, "field 'lvPayWay'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    viewLlReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field scData is bound from id ll_data and must be a ScrollView. castView checks this
    // type at runtime, not at compile time.
    target.scData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'scData'", ScrollView.class);
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", RelativeLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", SofiaProTextView.class);
    // The activity field here is btPayAgain, while the id is btn_pay_again. Its click goes to the
    // same onClick as btn_pay.
    view = Utils.findRequiredView(source, R.id.btn_pay_again, "field 'btPayAgain' and method 'onClick'");
    target.btPayAgain = Utils.castView(view, R.id.btn_pay_again, "field 'btPayAgain'", AnimatedTextView.class);
    viewBtnPayAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_left and iv_right get listeners only and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    PayModeActivity target = this.target;
    // Rejects a second unbind() before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before listeners are removed. Both steps use the local target
    // copied above, since this.target is already null.
    target.tvTitle = null;
    target.btnPay = null;
    target.lvPayWay = null;
    target.llReload = null;
    target.scData = null;
    target.llNetError = null;
    target.tvFee = null;
    target.btPayAgain = null;

    // The anonymous listeners hold target, so each one is cleared before its view reference is
    // dropped.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewLlReload.setOnClickListener(null);
    viewLlReload = null;
    viewBtnPayAgain.setOnClickListener(null);
    viewBtnPayAgain = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
