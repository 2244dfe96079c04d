/*
 * Binds the order-detail activity's view fields to the views found by id under a root view, and
 * routes clicks on five views to the activity's single onClick method. Each required lookup throws
 * if its id is missing or the view has another type, so the layout must contain every id used
 * here. The click views are also kept in this object, so that unbind can remove their listeners.
 * unbind then clears every bound field and listener, and it can run only once per binding.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class VehicleOrderDetailActivity_ViewBinding implements Unbinder {
  private VehicleOrderDetailActivity target;

  /**
   * Stored only so unbind can remove the listeners. Three of these five views (left, right,
   * he-tong) get no field on the activity, so these references are their only handles.
   */
  private View llReloadView;
  private View tvConView;
  private View ivLeftView;
  private View ivRightView;
  private View llHeTongView;

  @UiThread
  public VehicleOrderDetailActivity_ViewBinding(VehicleOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched, and the
    // content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleOrderDetailActivity_ViewBinding(final VehicleOrderDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a cast and a click listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", SofiaProTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", SofiaProTextView.class);
    target.tvVehicleHostInfo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_host_info, "field 'tvVehicleHostInfo'", SofiaProTextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", SofiaProTextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", SofiaProTextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", SofiaProTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvMoney'", SofiaProTextView.class);
    target.tvPointMoney = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tvPointMoney'", SofiaProTextView.class);
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", SofiaProTextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", SofiaProTextView.class);
    target.tvPayEarnest = Utils.findRequiredViewAsType(source, R.id.tv_pay_earnest, "field 'tvPayEarnest'", SofiaProTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SofiaProTextView.class);
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    // castView checks the type separately, so a view with the right id but another class also
    // fails here.
    target.llReload = Utils.castView(view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    // Remembered before the listener is attached, so unbind detaches the same view instance.
    llReloadView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, which stops a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners forward to the same onClick, which must tell them apart by the
        // clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", SofiaProTextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", SofiaProTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_receive, "field 'tvCon' and method 'onClick'");
    target.tvCon = Utils.castView(view, R.id.btn_confirm_receive, "field 'tvCon'", AnimatedTextView.class);
    tvConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.ns_no_list_view, "field 'listView'", NoScrollListView.class);
    // No field is bound for this id; the view is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_he_tong, "method 'onClick'");
    llHeTongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleOrderDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught even if clearing fails
    // part way.
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvCity = null;
    target.tvVehicleHostInfo = null;
    target.tvPayMoney = null;
    target.tvPointNum = null;
    target.tvCardNum = null;
    target.tvMoney = null;
    target.tvPointMoney = null;
    target.tvCardMoney = null;
    target.tvTotalMoney = null;
    target.tvPayEarnest = null;
    target.tvTime = null;
    target.scData = null;
    target.llEmptyStatus = null;
    target.llReload = null;
    target.tvStatus = null;
    target.tvInfo = null;
    target.tvShop = null;
    target.tvShipFee = null;
    target.tvCon = null;
    target.listView = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // a reference to it after unbind.
    llReloadView.setOnClickListener(null);
    llReloadView = null;
    tvConView.setOnClickListener(null);
    tvConView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llHeTongView.setOnClickListener(null);
    llHeTongView = null;
  }
}
