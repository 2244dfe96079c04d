/*
 * Binds the VehicleConfirmActivity layout to the activity's fields and click handler. The
 * constructor looks up each view by id under the source view and writes it into a field of the
 * target. Six of those views also get a debounced click listener that forwards to target.onClick.
 * Those six clickable views are kept in fields here so that unbind can later detach their
 * listeners. unbind may be called at most once: it nulls the activity's view fields and removes
 * the listeners, so the view tree is no longer reached through this object.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class VehicleConfirmActivity_ViewBinding implements Unbinder {
  private VehicleConfirmActivity target;

  /**
   * Each of these six fields keeps the view whose click listener was set in the constructor,
   * because unbind needs that exact view to pass null to setOnClickListener; the activity itself
   * has no field for five of them.
   */
  private View viewReload;

  private View viewLeft;

  private View viewRight;

  private View viewSelectBill;

  private View viewPay;

  private View viewNeedRead;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole window; call it only after the content view is set, or the required lookups
   * fail.
   */
  @UiThread
  public VehicleConfirmActivity_ViewBinding(VehicleConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception when its id is missing from source or the view is
   * not of the stated class; the quoted text names the field or method in that error message.
   */
  @UiThread
  public VehicleConfirmActivity_ViewBinding(final VehicleConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.lvCards = Utils.findRequiredViewAsType(source, R.id.lv_cards, "field 'lvCards'", NoScrollListView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderId'", SofiaProTextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'tvShop'", SofiaProTextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", SofiaProEditText.class);
    target.tvHostPhone = Utils.findRequiredViewAsType(source, R.id.tv_host_phone, "field 'tvHostPhone'", SofiaProEditText.class);
    target.tvHostId = Utils.findRequiredViewAsType(source, R.id.tv_host_id, "field 'tvHostId'", SofiaProEditText.class);
    target.cbCondition = Utils.findRequiredViewAsType(source, R.id.cb_condition, "field 'cbCondition'", CheckBox.class);
    target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tvOrderFee'", SofiaProTextView.class);
    target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tv_can_user_point, "field 'tvUsePoint'", SofiaProTextView.class);
    target.etCanUsePoint = Utils.findRequiredViewAsType(source, R.id.et_can_use_point, "field 'etCanUsePoint'", SofiaProEditText.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", SofiaProTextView.class);
    target.tvPointMoney = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tvPointMoney'", SofiaProTextView.class);
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", SofiaProTextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", SofiaProTextView.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'scView'", ScrollView.class);
    target.tvOrderEarnest = Utils.findRequiredViewAsType(source, R.id.tv_order_earnest, "field 'tvOrderEarnest'", SofiaProTextView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    // ll_reload is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, then given the listener; the same instance ends up in llReload and
    // viewReload.
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    viewReload = view;
    // Clicks go through DebouncingOnClickListener, which drops a rapid repeat click, and then
    // reach the activity's single onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.lvVehicle = Utils.findRequiredViewAsType(source, R.id.lv_vehicle, "field 'lvVehicle'", NoScrollListView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", SofiaProTextView.class);
    target.llNoCard = Utils.findRequiredViewAsType(source, R.id.ll_no_card, "field 'llNoCard'", LinearLayout.class);
    // These five views only take clicks; no activity field receives them.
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
    view = Utils.findRequiredView(source, R.id.tv_select_bill, "method 'onClick'");
    viewSelectBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_need_read, "method 'onClick'");
    viewNeedRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Order matters: target is cleared first so that a second call throws rather than touching the
   * fields again, then the activity's view fields are nulled, then each stored view's listener is
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehicleConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvCards = null;
    target.tvOrderId = null;
    target.tvShop = null;
    target.tvHostName = null;
    target.tvHostPhone = null;
    target.tvHostId = null;
    target.cbCondition = null;
    target.tvOrderFee = null;
    target.tvUsePoint = null;
    target.etCanUsePoint = null;
    target.tvOrderMoney = null;
    target.tvPointMoney = null;
    target.tvCardMoney = null;
    target.tvTotalMoney = null;
    target.scView = null;
    target.tvOrderEarnest = null;
    target.llEmptyStatus = null;
    target.llReload = null;
    target.tvInfo = null;
    target.tvStatus = null;
    target.lvVehicle = null;
    target.tvShipFee = null;
    target.llNoCard = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep alive.
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewSelectBill.setOnClickListener(null);
    viewSelectBill = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewNeedRead.setOnClickListener(null);
    viewNeedRead = null;
  }
}
