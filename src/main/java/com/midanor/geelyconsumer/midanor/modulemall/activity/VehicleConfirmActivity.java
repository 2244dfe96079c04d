/*
 * Runs the vehicle order confirmation screen: it loads order details for the order ids passed in
 * the intent, shows prices, points and coupons, collects the future owner's details, submits the
 * order and then hands off to the payment screen. The presenters call back into refreshData,
 * setPointMoney, setShipFee, showErrorView and turnToPayActivity. Money is kept as strings in
 * cents and divided by 100 only for display. Every change to points, coupon or shipping goes
 * through setTotalsMoney, which recomputes the payable total from the stored strings. TAG records
 * which request ran last, so the reload button can retry it.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.bean.AttributeMap;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItems;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleItem;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleOrderBean;
import com.midanor.geelyconsumer.midanor.modulemall.controller.PointToMoneyPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectBillActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.OrderConfirmCardsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.VehicleAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CouponInfoDtos;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderInvoiceDto;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReqOrderInfo;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Vehicle;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.OrderConfirmPresenter;
import com.midanor.geelyconsumer.midanor.utils.IdCardUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
订单确认pager
 */

public class VehicleConfirmActivity extends BaseActivity {
    @BindView(R.id.sc_view)
    ScrollView scView;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.lv_vehicle)
    NoScrollListView lvVehicle;
    @BindView(R.id.tv_order_num)
    SofiaProTextView tvOrderId;
    @BindView(R.id.tv_order_money)
    SofiaProTextView tvOrderMoney;
    @BindView(R.id.et_shop)
    SofiaProTextView tvShop;
    @BindView(R.id.tv_can_user_point)
    SofiaProTextView tvUsePoint;
    @BindView(R.id.et_can_use_point)
    SofiaProEditText etCanUsePoint;
    @BindView(R.id.tv_point_money)
    SofiaProTextView tvPointMoney;
    @BindView(R.id.lv_cards)
    NoScrollListView lvCards;
    @BindView(R.id.ll_no_card)
    LinearLayout llNoCard;
    @BindView(R.id.tv_card_money)
    SofiaProTextView tvCardMoney;
    @BindView(R.id.tv_order_earnest)
    SofiaProTextView tvOrderEarnest;
    @BindView(R.id.tv_ship_fee)
    SofiaProTextView tvShipFee;
    @BindView(R.id.tv_total_money)
    SofiaProTextView tvTotalMoney;
    @BindView(R.id.tv_order_fee)
    SofiaProTextView tvOrderFee;
    @BindView(R.id.tv_no_info)
    TextView tvInfo;
    @BindView(R.id.tv_host_name)
    SofiaProEditText tvHostName;
    @BindView(R.id.tv_host_phone)
    SofiaProEditText tvHostPhone;
    @BindView(R.id.tv_host_id)
    SofiaProEditText tvHostId;
    @BindView(R.id.cb_condition)
    CheckBox cbCondition;


    /**
     * Order ids taken from the launching intent's "list" extra; they are sent to fetch details and
     * passed on to the payment screen.
     */
    private ArrayList<String> orderList;
    private OrderConfirmPresenter confirmController;
    private PointToMoneyPresenter pointToMoneyController;
    private List<CouponInfoDtos> mList;
    private OrderConfirmCardsAdapter adapter;
    /**
     * Holds "getOrderDetail" or "confirmOrderInfo" for the last request started, and the reload
     * handler uses it to choose what to retry.
     */
    private String TAG = "";
    /**
     * Upper limit for the points field, copied from the loaded order; any entry above it is
     * rejected.
     */
    private long canUsePoint = 0;
    /**
     * Points actually applied; reset to 0 whenever the field is empty, zero or over the limit, and
     * sent as the request's top-level total point.
     */
    private int usePoint = 0;
    /**
     * Coupon code of the single selected coupon, or empty when none is selected.
     */
    private String cardNum = "";
    /**
     * Amount still to pay as reported by the order (wait fee), in cents; the base that
     * setTotalsMoney starts from.
     */
    private String totalMoney = "";
    private String vehicleId;
    /**
     * The card, point, order and shipping money strings are in cents, and an empty string means
     * nothing applies.
     */
    private String cardMoney = "";
    private String pointMoney = "";
    private String orderMoney = "";
    private String shipFee = "";
    private String tranMoney = "";


    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_vehicle_confirm;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        initListener();
    }

    private void initData() {
        confirmController = new OrderConfirmPresenter(this);
        pointToMoneyController = new PointToMoneyPresenter(this);
        orderList = new ArrayList<>();
        // The intent extra replaces the list created just above, and details are fetched only when
        // at least one order id was passed.
        orderList = getIntent().getStringArrayListExtra("list");
        if (orderList.size() > 0) {
            confirmController.fetchOrderDetail(orderList);
            TAG = "getOrderDetail";
        }
        tvTitle.setText(getString(R.string.u_order_confirm_title));
        mList = new ArrayList<>();

    }

    private void initListener() {
        etCanUsePoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input, a value of zero and a value above canUsePoint all clear the point
                // discount to "0" and recompute the total right away.
                if (s.toString() != null && !s.toString().equals("")) {
                    if (Float.parseFloat(s.toString()) == 0) {
                        usePoint = 0;
                        tvPointMoney.setText("￥  " + "0.00");
                        pointMoney = "0";
                        setTotalsMoney();
                    } else if (Float.parseFloat(s.toString()) > canUsePoint) {
                        usePoint = 0;
                        tvPointMoney.setText("￥  " + "0.00");
                        pointMoney = "0";
                        showToast("您最多可用" + canUsePoint + "积分");
                        setTotalsMoney();
                    } else {
                        // Only a valid count is sent for conversion; pointMoney and the total are
                        // not changed here and change only when setPointMoney is called with the
                        // converted amount.
                        usePoint = Integer.parseInt(s.toString());
                        pointToMoneyController.loadPointToMoney(s.toString());
                    }
                } else {
                    usePoint = 0;
                    tvPointMoney.setText("￥  " + "0.00");
                    pointMoney = "0";
                    setTotalsMoney();
                }
            }
        });

        lvCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a selected coupon deselects it and clears the discount. Tapping another
                // coupon clears every other selection first, so at most one coupon is applied.
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                    cardMoney = "";
                    tvCardMoney.setText("￥ " + 0);
                    cardNum = "";
                } else {
                    cardNum = mList.get(position).getCouponCode();
                    // Coupon fees are in cents, so a fee of "5000" shows as 50 after division by
                    // 100.
                    tvCardMoney.setText("- ￥ " + FormatUtil.formatDouble((Double.parseDouble(mList.get(position).getFee())) / 100));
                    cardMoney = mList.get(position).getFee();
                    resetSelect();
                    mList.get(position).setCheck(true);
                }
                // The adapter is refreshed so the check marks follow mList before the total is
                // recomputed.
                adapter.notifyDataSetChanged();
                setTotalsMoney();
            }
        });
    }

    /**
     * Clears the check flag on every coupon in mList.
     */
    private void resetSelect() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(false);
        }
    }

    /**
     * Fills the screen from the loaded order and shows the content in place of the empty-status
     * view. The first vehicle entry supplies the order id and dealer name, so the vehicle list
     * must not be empty. Only coupons marked usable are added to mList, and the card list is shown
     * only when at least one remains.
     */
    public void refreshData(VehicleOrderBean vehicleOrder) {
        if (vehicleOrder != null && !vehicleOrder.equals("")) {
            scView.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            lvVehicle.setAdapter(new VehicleAdapter(this, vehicleOrder.getVehicle()));
            OrderItems items = vehicleOrder.getVehicle().get(0).getOrderItem();
            VehicleItem vehicleItem = vehicleOrder.getVehicle().get(0);
            tvOrderId.setText(items.getOrderId());
            vehicleId = items.getOrderId();
            List<AttributeMap> list = new ArrayList<>();
            String attrJson = "";
            if (items.getAttributeMap() != null) {
                list.addAll(items.getAttributeMap());
            }
            for (int m = 0; m < list.size(); m++) {
                if (list.get(m).getAttributeMap() != null && list.get(m).getAttributeMap().size() > 0) {
                    Map<String, String> map = list.get(m).getAttributeMap();
                    Iterator iter = map.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        Object key = entry.getKey();
                        Object val = entry.getValue();
                        attrJson = attrJson + entry.getKey() + ":" + entry.getValue() + ";";
                    }
                }
            }
            // The dealer name shown here is also sent as the supplier parameter of the agreement
            // page URL.
            tvShop.setText(vehicleItem.getDealerName());
            totalMoney = vehicleOrder.getWaitFee() + "";
            orderMoney = vehicleOrder.getTotalFee() + "";
            tvPointMoney.setText(" ￥ 0.00");
            tvCardMoney.setText(" ￥ 0.00");
            tvOrderEarnest.setText("￥  " + FormatUtil.formatDouble((Double.parseDouble("" + vehicleOrder.getVehicle().get(0).getDeposit())) / 100));
            tvShipFee.setText("￥  " + FormatUtil.formatDouble((Double.parseDouble(vehicleOrder.getShipFee() + "")) / 100));
            tvOrderFee.setText("￥  " + FormatUtil.formatDouble((Double.parseDouble("" + vehicleOrder.getTotalFee())) / 100));
            tvTotalMoney.setText("￥ " + FormatUtil.formatDouble((Double.parseDouble(totalMoney)) / 100));
            // This overrides the shipping label set a few lines above, so shipping shows 0.00
            // until setShipFee supplies a fee.
            tvShipFee.setText("￥ " + "0.00");
            canUsePoint = vehicleOrder.getCanUsePoint();
            tvUsePoint.setText("可用 " + vehicleOrder.getCanUsePoint() + " 积分");
            tvOrderMoney.setText("￥  " + FormatUtil.formatDouble((Double.parseDouble(vehicleOrder.getTotalFee() + "")) / 100));
            // Runs once the base amount is known, so the total label reflects any point, coupon or
            // shipping values already stored.
            setTotalsMoney();
            if (vehicleOrder.getCouponInfoDtos() != null) {
                for (int i1 = 0; i1 < vehicleOrder.getCouponInfoDtos().size(); i1++) {
                    if (vehicleOrder.getCouponInfoDtos().get(i1).isCanUse()) {
                        mList.add(vehicleOrder.getCouponInfoDtos().get(i1));
                    }
                }
                if (mList.size() > 0) {
                    lvCards.setVisibility(View.VISIBLE);
                    llNoCard.setVisibility(View.GONE);
                    initAdapterData();
                } else {
                    lvCards.setVisibility(View.GONE);
                    llNoCard.setVisibility(View.VISIBLE);
                }
            } else {
                lvCards.setVisibility(View.GONE);
                llNoCard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the shipping fee in cents, shows it, and recomputes the total so that shipping is
     * included.
     */
    public void setShipFee(String fee) {
        shipFee = fee;
        tvShipFee.setText("￥  " + FormatUtil.formatDouble((Double.parseDouble(fee)) / 100));
        setTotalsMoney();
    }

    /**
     * Computes the payable amount as base minus points minus coupon, clamped at zero, then adds
     * shipping. Because the clamp comes before shipping, discounts can never reduce the shipping
     * fee. totalMoney must hold a number, which refreshData sets. Example: base 50000, points 1000
     * and coupon 60000 give -11000, clamped to 0; shipping 2000 then gives 2000, shown as 20 yuan,
     * and tranMoney becomes "2000.0".
     */
    public void setTotalsMoney() {
        double total = Double.parseDouble(totalMoney);
        if (!pointMoney.equals("")) {
            total = total - Double.parseDouble(pointMoney);
        }
        if (!cardMoney.equals("")) {
            total = total - Double.parseDouble(cardMoney);
        }
        if (total < 0) {
            total = 0;
        }
        if (!shipFee.equals("")) {
            total = total + Double.parseDouble(shipFee);
        }
        // tranMoney is the payable total in cents, after points, coupon and shipping, and it is
        // what the pay screen receives as "fee".
        tranMoney = total + "";
        if (total > 0) {
            tvTotalMoney.setText("￥ " + FormatUtil.formatDouble((Double.parseDouble(total + "")) / 100));
        } else {
            // A zero total is shown as a bare "0" rather than being formatted.
            tvTotalMoney.setText("￥ " + "0");
        }
    }

    /**
     * Creates the coupon adapter over mList on first use and only notifies it afterwards, because
     * the adapter keeps working on the same list.
     */
    private void initAdapterData() {
        if (adapter == null) {
            adapter = new OrderConfirmCardsAdapter(this, mList);
            lvCards.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_select_bill, R.id.iv_left, R.id.ll_need_read, R.id.btn_pay, R.id.ll_reload, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.ll_reload:
                // Retries whichever request TAG names: the detail fetch, or otherwise the order
                // submission built from the current form.
                if (TAG.equals("getOrderDetail")) {
                    confirmController.fetchOrderDetail(orderList);
                    TAG = "getOrderDetail";
                } else if (getOrderDetail() != null) {
                    confirmController.submitOrder(getOrderDetail());
                    TAG = "confirmOrderInfo";
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_need_read:
                String url = "";
                // The path segment is "1" when the agreement box is already ticked and "0" when it
                // is not. The page's answer comes back under request code 10001 in
                // onActivityResult.
                if (cbCondition.isChecked()) {
                    url = AppConfig.BASE_URL + "/consumer/store/index.html?#/other-contract/" + "1" + "?readOnly=0&supplier=" + tvShop.getText().toString();
                } else {
                    url = AppConfig.BASE_URL + "/consumer/store/index.html?#/other-contract/" + "0" + "?readOnly=0&supplier=" + tvShop.getText().toString();
                }
                Intent intent1 = new Intent();
                intent1.putExtra("url", url);
                intent1.putExtra("from", 1);
                intent1.setClass(this, BridgeActivity.class);
                startActivityForResult(intent1, 10001);
                break;
            case R.id.tv_select_bill:
                Intent intent = new Intent();
                intent.setClass(this, SelectBillActivity.class);
                startActivityForResult(intent, 10087);
                break;
            case R.id.btn_pay:
                // The checks run in order and stop at the first failure: owner name present and
                // free of special characters, phone present and well formed, ID card valid,
                // agreement ticked. Only then is the order submitted.
                if (tvHostName.getText().toString() == null || tvHostName.getText().toString().equals("")) {
                    showToast("准车主不能为空");
                } else if (!FormatUtil.isUserName(tvHostName.getText().toString())) {
                    showToast("准车主不能包含特殊符号");
                } else if (tvHostPhone.getText().toString() == null || tvHostPhone.getText().toString().equals("")) {
                    showToast("准车主手机不能为空");
                } else if (!FormatUtil.isMobilePhone(tvHostPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else if (!IdCardUtil.isValidIdCard(tvHostId.getText().toString())) {
                    showToast("请输入正确的身份证号");
                } else if (!cbCondition.isChecked()) {
                    MyToast.showToast(this, "请阅读《在线订购协议》");
                } else {
                    TAG = "confirmOrderInfo";
                    confirmController.submitOrder(getOrderDetail());
                }
                break;
        }
    }

    /**
     * Builds the submit request from the current form. Vehicle, invoice and owner data are
     * attached only when an order id was loaded. The vehicle's total fee is the undiscounted base
     * in cents, while points and coupon are sent separately. A point entry above canUsePoint
     * leaves the vehicle's total point unset, whereas the top-level total point uses usePoint,
     * which is 0 in that case.
     */
    private ReqOrderInfo getOrderDetail() {
        ReqOrderInfo detail = new ReqOrderInfo();
        if (!(vehicleId == null || vehicleId.equals(""))) {
            Vehicle vehicle = new Vehicle();
            vehicle.setOrderId(vehicleId);
            OrderInvoiceDto dto = new OrderInvoiceDto();
            dto.setOrderId(vehicleId);
            dto.setOwnerId(tvHostId.getText().toString());
            dto.setInvoiceType(1);
            dto.setOwnerName(tvHostName.getText().toString());
            dto.setOwnerMobile(tvHostPhone.getText().toString());
            vehicle.setOrderInvoiceDto(dto);
            vehicle.setTotalFee(Double.parseDouble(totalMoney));
            if (etCanUsePoint.getText().toString() == null || etCanUsePoint.getText().toString().equals("")) {
                vehicle.setTotalPoint(0);
            } else if (Float.parseFloat(etCanUsePoint.getText().toString()) <= canUsePoint) {
                vehicle.setTotalPoint(Integer.parseInt(etCanUsePoint.getText().toString()));
            }
            if (!cardNum.equals("")) {
                vehicle.setPromoName(cardNum);
            }
            detail.setVehicle(vehicle);
        }
        // The coupon code is set at the top level as well as on the vehicle.
        if (!cardNum.equals("")) {
            detail.setPromoName(cardNum);
        }
        detail.setTotalPoint(usePoint);
        return detail;
    }

    /**
     * Passes the order ids and the discounted total in cents to the payment screen, then finishes
     * this screen so going back does not return to it.
     */
    public void turnToPayActivity() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("list", orderList);
        intent.putExtra("fee", tranMoney);
        intent.setClass(this, PayModeActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Hides the content and shows the reload prompt; tapping ll_reload then retries the request
     * named by TAG.
     */
    public void showErrorView() {
        scView.setVisibility(View.GONE);
        llEmptyStatus.setVisibility(View.VISIBLE);
        llReload.setVisibility(View.VISIBLE);
        tvStatus.setText("网络加载失败,\n 点击重新加载");
    }

    /**
     * Receives the cash value of the entered points in cents, shows it as a deduction, and
     * recomputes the total.
     */
    public void setPointMoney(String money) {
        tvPointMoney.setText("- ￥ " + FormatUtil.formatDouble((Double.parseDouble(money)) / 100));
        pointMoney = money;
        setTotalsMoney();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the agreement page
            case 10001:
                // The agreement page reports whether the user accepted through the "checked"
                // extra, which sets the checkbox that the pay button requires; a missing extra
                // unticks it.
                if (data != null) {
                    cbCondition.setChecked(data.getBooleanExtra("checked", false));
                }
                break;

            default:
                break;
        }


    }
}
