/*
 * Looks up about forty views of OrderConfirmActivity in its window and stores them in the
 * activity's fields. These include goods, coupon and vehicle lists, amount and order texts,
 * editable host and point inputs, status containers, the reload row and the condition checkbox.
 * The constructor then wires seven click sources to the activity's one onClick through debounced
 * listeners. Lookups throw on a missing id or wrong class, so this needs the content view already
 * set. unbind nulls every field and detaches every listener, and throws if called twice.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midanor.geelyconsumer.R;

/**
 * Binds OrderConfirmActivity's views by id and sends their clicks to the annotated method.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run.
   */
  private OrderConfirmActivity target;

  /**
   * This and the six view fields below exist only so unbind can detach each click listener.
   */
  private View viewIvLeft;

  private View viewTvSelectAddress;

  private View viewTvSelectBill;

  private View viewBtnPay;

  private View viewLlReload;

  private View viewIvRight;

  private View viewTvContract;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // The decor view is the search root, so every required id must be in the window's current
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Assignments run in order. If a later lookup throws, the fields already assigned stay set and
    // no click listener is attached.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", NoScrollListView.class);
    // Several field names differ from their ids, such as tv_bill_num to tvOrgNo, tv_name to
    // tvVehicleName, tv_num to tvVehicleNum and tv_total_money to tvPayMoney. Renaming a layout id
    // means changing the matching line here.
    target.tvOrgNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_num, "field 'tvOrgNo'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", SofiaProTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SofiaProTextView.class);
    target.lvCards = Utils.findRequiredViewAsType(source, R.id.lv_cards, "field 'lvCards'", NoScrollListView.class);
    target.lvVehicle = Utils.findRequiredViewAsType(source, R.id.lv_vehicle, "field 'lvVehicle'", NoScrollListView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // btn_pay is bound as a field here and again as a click source below; both are the same view.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", AnimatedTextView.class);
    target.scData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'scData'", ScrollView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", SofiaProTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The input uses the id et_can_use_point, while the text field further down uses
    // tv_can_user_point; ids are kept exactly as the layout spells them.
    target.etCanUsePoint = Utils.findRequiredViewAsType(source, R.id.et_can_use_point, "field 'etCanUsePoint'", SofiaProEditText.class);
    target.llBill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'llBill'", LinearLayout.class);
    target.llGoodsOrder = Utils.findRequiredViewAsType(source, R.id.ll_goods_order, "field 'llGoodsOrder'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvInfo'", TextView.class);
    target.llCarOder = Utils.findRequiredViewAsType(source, R.id.ll_car_order, "field 'llCarOder'", LinearLayout.class);
    target.llEmptyStatus = Utils.findRequiredViewAsType(source, R.id.ll_empty_status, "field 'llEmptyStatus'", LinearLayout.class);
    target.llEarnest = Utils.findRequiredViewAsType(source, R.id.ll_earnest, "field 'llEarnest'", LinearLayout.class);
    target.llNoCard = Utils.findRequiredViewAsType(source, R.id.ll_no_card, "field 'llNoCard'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvVehicleName'", SofiaProTextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", SofiaProTextView.class);
    // Despite the tv prefix, tvHostName, tvHostPhone and tvHostId are editable SofiaProEditText
    // views.
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", SofiaProEditText.class);
    target.tvHostPhone = Utils.findRequiredViewAsType(source, R.id.tv_host_phone, "field 'tvHostPhone'", SofiaProEditText.class);
    target.tvHostId = Utils.findRequiredViewAsType(source, R.id.tv_host_id, "field 'tvHostId'", SofiaProEditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvCanUsePoint = Utils.findRequiredViewAsType(source, R.id.tv_can_user_point, "field 'tvCanUsePoint'", SofiaProTextView.class);
    target.tvVehicleOrderId = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_order, "field 'tvVehicleOrderId'", SofiaProTextView.class);
    target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvVehicleNum'", MicrosoftYaHeiUIBoldTextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", SofiaProTextView.class);
    target.llOrgNum = Utils.findRequiredViewAsType(source, R.id.ll_org_num, "field 'llOrgNum'", LinearLayout.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", SofiaProTextView.class);
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", SofiaProTextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvPayMoney'", SofiaProTextView.class);
    target.tvPointMoney = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tvPointMoney'", SofiaProTextView.class);
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", SofiaProTextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", SofiaProTextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", SofiaProTextView.class);
    target.tvOrderEarnest = Utils.findRequiredViewAsType(source, R.id.tv_order_earnest, "field 'tvOrderEarnest'", SofiaProTextView.class);
    // ll_reload is both the llReload field and a click source below.
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    // cbCondition is bound only as a field, so a click on it never reaches onClick; its checked
    // state has to be read.
    target.cbCondition = Utils.findRequiredViewAsType(source, R.id.cb_condition, "field 'cbCondition'", CheckBox.class);
    // All seven listeners call the same onClick and hand it the clicked view, which is the only
    // value that tells the sources apart.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    // Debouncing ignores further clicks until the main thread re-enables them, so a double tap on
    // any source reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "method 'onClick'");
    viewTvSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_bill, "method 'onClick'");
    viewTvSelectBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Pay clicks go through the same debounced path, so two quick taps produce one onClick call.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reload, "method 'onClick'");
    viewLlReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click source; unbind detaches all seven in the order they were wired.
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
    viewTvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released views be collected even though the activity object
    // still exists.
    target.lvGoods = null;
    target.tvOrgNo = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvAddress = null;
    target.lvCards = null;
    target.lvVehicle = null;
    target.ivCover = null;
    target.btnPay = null;
    target.scData = null;
    target.tvShop = null;
    target.tvStatus = null;
    target.etCanUsePoint = null;
    target.llBill = null;
    target.llGoodsOrder = null;
    target.tvInfo = null;
    target.llCarOder = null;
    target.llEmptyStatus = null;
    target.llEarnest = null;
    target.llNoCard = null;
    target.llCard = null;
    target.tvVehicleName = null;
    target.tvItemPrice = null;
    target.tvHostName = null;
    target.tvHostPhone = null;
    target.tvHostId = null;
    target.tvContent = null;
    target.tvCanUsePoint = null;
    target.tvVehicleOrderId = null;
    target.tvVehicleNum = null;
    target.tvOrderPay = null;
    target.llOrgNum = null;
    target.tvBillType = null;
    target.tvBillTitle = null;
    target.tvPayMoney = null;
    target.tvPointMoney = null;
    target.tvCardMoney = null;
    target.tvOrderMoney = null;
    target.tvShipFee = null;
    target.tvOrderEarnest = null;
    target.llReload = null;
    target.cbCondition = null;

    // The listeners capture target, so detaching them removes the views' hold on the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvSelectAddress.setOnClickListener(null);
    viewTvSelectAddress = null;
    viewTvSelectBill.setOnClickListener(null);
    viewTvSelectBill = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewLlReload.setOnClickListener(null);
    viewLlReload = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvContract.setOnClickListener(null);
    viewTvContract = null;
  }
}
