/*
 * Connects the views of VehiclePartConfirmActivity's layout to the activity's fields and click
 * handling. The constructor looks up each required view under a root view, casts it to the field's
 * declared type and writes it into the target. Six clickable views get a debouncing listener that
 * forwards to target.onClick, and each of them is also kept in a field of this object. unbind may
 * run only once, after binding: it nulls every view field on the target and detaches the six
 * listeners through the kept references.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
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
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

public class VehiclePartConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private VehiclePartConfirmActivity target;

  /**
   * References to the six views that get click listeners. They are kept so unbind can remove those
   * listeners, including for the arrows and the address and bill selectors, which have no field on
   * the activity.
   */
  private View viewBtnPay;
  private View viewLlReload;
  private View viewIvLeft;
  private View viewIvRight;
  private View viewTvSelectAddress;
  private View viewTvSelectBill;

  @UiThread
  public VehiclePartConfirmActivity_ViewBinding(VehiclePartConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehiclePartConfirmActivity_ViewBinding(
      final VehiclePartConfirmActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first fetched as a plain View, then cast
    // into its field, recorded here and given a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from the hierarchy or the view is not of
    // the given class. The quoted string only names the field in that error message.
    target.tvTitle =
        Utils.findRequiredViewAsType(
            source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    // Lookup and cast are split here because this view serves both a field and the click method,
    // as the description string states.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay =
        Utils.castView(view, R.id.btn_pay, "field 'btnPay'", AnimatedTextView.class);
    viewBtnPay = view;
    // The debouncing listener suppresses rapid repeat clicks. Each accepted click reaches the
    // activity's single onClick, which must tell the views apart by their id.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
    });
    target.lvCards = Utils.findRequiredViewAsType(
        source, R.id.lv_cards, "field 'lvCards'", NoScrollListView.class);
    target.tvAddress = Utils.findRequiredViewAsType(
        source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    target.tvCanUsePoint = Utils.findRequiredViewAsType(
        source, R.id.tv_can_user_point, "field 'tvCanUsePoint'", SofiaProTextView.class);
    target.etCanUsePoint = Utils.findRequiredViewAsType(
        source, R.id.et_can_use_point, "field 'etCanUsePoint'", SofiaProEditText.class);
    target.ivCover = Utils.findRequiredViewAsType(
        source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(
        source, R.id.tv_name, "field 'tvName'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvContext = Utils.findRequiredViewAsType(
        source, R.id.tv_content, "field 'tvContext'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(
        source, R.id.tv_num, "field 'tvNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(
        source, R.id.tv_bill_type, "field 'tvBillType'", SofiaProTextView.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(
        source, R.id.tv_bill_title, "field 'tvBillTitle'", SofiaProTextView.class);
    // Field and id names differ here: tvOrgNo is bound to tv_bill_num. The same holds for
    // tvContext on tv_content and tvInfo on tv_no_info, so trace a view by its id.
    target.tvOrgNo = Utils.findRequiredViewAsType(
        source, R.id.tv_bill_num, "field 'tvOrgNo'", MicrosoftYaHeiUIBoldTextView.class);
    target.llCard = Utils.findRequiredViewAsType(
        source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(
        source, R.id.tv_order_money, "field 'tvOrderMoney'", SofiaProTextView.class);
    target.tvPointMoney = Utils.findRequiredViewAsType(
        source, R.id.tv_point_money, "field 'tvPointMoney'", SofiaProTextView.class);
    target.tvCardMoney = Utils.findRequiredViewAsType(
        source, R.id.tv_card_money, "field 'tvCardMoney'", SofiaProTextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(
        source, R.id.tv_total_money, "field 'tvTotalMoney'", SofiaProTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(
        source, R.id.tv_money, "field 'tvMoney'", SofiaProTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(
        source, R.id.tv_order_num, "field 'tvOrderNum'", SofiaProTextView.class);
    target.scData = Utils.findRequiredViewAsType(
        source, R.id.sc_data, "field 'scData'", ScrollView.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(
        source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reload, "field 'llReload' and method 'onClick'");
    target.llReload = Utils.castView(
        view, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    viewLlReload = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
    });
    target.tvInfo = Utils.findRequiredViewAsType(
        source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(
        source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(
        source, R.id.tv_ship_fee, "field 'tvShipFee'", SofiaProTextView.class);
    target.llOrgNo = Utils.findRequiredViewAsType(
        source, R.id.ll_org_no, "field 'llOrgNo'", LinearLayout.class);
    target.llNoCard = Utils.findRequiredViewAsType(
        source, R.id.ll_no_card, "field 'llNoCard'", LinearLayout.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(
        source, R.id.tv_item_price, "field 'tvItemPrice'", SofiaProTextView.class);
    // Bound for clicks only. No activity field receives this view, so after binding it is
    // reachable only through viewIvLeft.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "method 'onClick'");
    viewTvSelectAddress = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_bill, "method 'onClick'");
    viewTvSelectBill = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclePartConfirmActivity target = this.target;
    // Rejects a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy. Any activity
    // code that reads these fields after unbind sees null.
    target.tvTitle = null;
    target.btnPay = null;
    target.lvCards = null;
    target.tvAddress = null;
    target.tvCanUsePoint = null;
    target.etCanUsePoint = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvContext = null;
    target.tvNum = null;
    target.tvBillType = null;
    target.tvBillTitle = null;
    target.tvOrgNo = null;
    target.llCard = null;
    target.tvOrderMoney = null;
    target.tvPointMoney = null;
    target.tvCardMoney = null;
    target.tvTotalMoney = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.scData = null;
    target.llEmptyStatus = null;
    target.llReload = null;
    target.tvInfo = null;
    target.tvStatus = null;
    target.tvShipFee = null;
    target.llOrgNo = null;
    target.llNoCard = null;
    target.tvItemPrice = null;

    // Each kept view has its listener removed, so later clicks no longer call back into the
    // activity, and then the reference itself is dropped.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewLlReload.setOnClickListener(null);
    viewLlReload = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvSelectAddress.setOnClickListener(null);
    viewTvSelectAddress = null;
    viewTvSelectBill.setOnClickListener(null);
    viewTvSelectBill = null;
  }
}
