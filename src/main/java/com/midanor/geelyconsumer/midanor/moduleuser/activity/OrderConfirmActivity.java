/*
 * Order confirmation screen for one checkout that can hold a goods order, a vehicle deposit order,
 * or both. It reads the order id list from the "list" intent extra, asks OrderConfirmPresenter for
 * the order detail, and fills the page from the result in refreshData. Coupon clicks, typed
 * points, the shipping fee and the address and invoice pickers all change shared money fields, in
 * cents, which setTotalsMoney combines into the amount to pay. On pay, getOrderDetail checks the
 * form and builds a ReqOrderInfo for submitOrder, and turnToPayActivity passes the ids and the
 * final amount on to PayModeActivity.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.controller.PointToMoneyPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.ShipFeePresenter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.AttributeMap;
import com.midanor.geelyconsumer.midanor.modulemall.bean.OrderItems;
import com.midanor.geelyconsumer.midanor.modulemall.bean.VehicleItem;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.OrderConfirmPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.GoodsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.OrderConfirmCardsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.VehicleAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CouponInfoDtos;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Equip;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.EquipBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderDeliveryDto;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderDetail;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderInvoiceDto;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReqOrderInfo;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Vehicle;
import com.midanor.geelyconsumer.midanor.utils.IdCardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单确认页面
 */

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.lv_goods)
    NoScrollListView lvGoods;

    /**
     * Bound to the bill number view, but it is filled with the company tax number of the chosen
     * invoice.
     */
    @BindView(R.id.tv_bill_num)
    MicrosoftYaHeiUIBoldTextView tvOrgNo;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @BindView(R.id.tv_order_num)
    SofiaProTextView tvOrderNum;

    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;

    @BindView(R.id.lv_cards)
    NoScrollListView lvCards;

    @BindView(R.id.lv_vehicle)
    NoScrollListView lvVehicle;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.btn_pay)
    AnimatedTextView btnPay;

    @BindView(R.id.sc_data)
    ScrollView scData;

    @BindView(R.id.tv_shop)
    SofiaProTextView tvShop;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.et_can_use_point)
    SofiaProEditText etCanUsePoint;

    @BindView(R.id.ll_bill)
    LinearLayout llBill;

    @BindView(R.id.ll_goods_order)
    LinearLayout llGoodsOrder;

    @BindView(R.id.tv_no_info)
    TextView tvInfo;

    @BindView(R.id.ll_car_order)
    LinearLayout llCarOder;

    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;

    @BindView(R.id.ll_earnest)
    LinearLayout llEarnest;

    @BindView(R.id.ll_no_card)
    LinearLayout llNoCard;

    @BindView(R.id.ll_card)
    LinearLayout llCard;

    /**
     * Name of the vehicle in the vehicle order section, filled from the first vehicle item.
     */
    @BindView(R.id.tv_name)
    SofiaProTextView tvVehicleName;

    @BindView(R.id.tv_item_price)
    SofiaProTextView tvItemPrice;

    /**
     * The three host fields are editable inputs for the prospective owner; getOrderDetail
     * validates them only when a vehicle order is present.
     */
    @BindView(R.id.tv_host_name)
    SofiaProEditText tvHostName;

    @BindView(R.id.tv_host_phone)
    SofiaProEditText tvHostPhone;

    @BindView(R.id.tv_host_id)
    SofiaProEditText tvHostId;

    @BindView(R.id.tv_content)
    MicrosoftYaHeiUIBoldTextView tvContent;

    @BindView(R.id.tv_can_user_point)
    SofiaProTextView tvCanUsePoint;

    @BindView(R.id.tv_vehicle_order)
    SofiaProTextView tvVehicleOrderId;

    @BindView(R.id.tv_num)
    MicrosoftYaHeiUIBoldTextView tvVehicleNum;

    @BindView(R.id.tv_order_pay)
    SofiaProTextView tvOrderPay;

    @BindView(R.id.ll_org_num)
    LinearLayout llOrgNum;

    @BindView(R.id.tv_bill_type)
    SofiaProTextView tvBillType;

    @BindView(R.id.tv_bill_title)
    SofiaProTextView tvBillTitle;

    @BindView(R.id.tv_total_money)
    SofiaProTextView tvPayMoney;

    @BindView(R.id.tv_point_money)
    SofiaProTextView tvPointMoney;

    @BindView(R.id.tv_card_money)
    SofiaProTextView tvCardMoney;

    @BindView(R.id.tv_order_money)
    SofiaProTextView tvOrderMoney;

    @BindView(R.id.tv_ship_fee)
    SofiaProTextView tvShipFee;

    @BindView(R.id.tv_order_earnest)
    SofiaProTextView tvOrderEarnest;

    @BindView(R.id.ll_reload)
    LinearLayout llReload;

    /**
     * Agreement box for the online contract; a vehicle order cannot be built while it is
     * unchecked, and the contract page can set it through request 10001.
     */
    @BindView(R.id.cb_condition)
    CheckBox cbCondition;


    /**
     * Goods list adapter, created on the first setGoodAdapter call and only notified afterwards.
     */
    private GoodsAdapter adapter;

    private VehicleAdapter vehicleAdapter;

    /**
     * Coupon list adapter over cardsList, so toggling isCheck on list items and notifying it
     * redraws the selection.
     */
    private OrderConfirmCardsAdapter cardsAdapter;

    private OrderConfirmPresenter confirmController;

    private PointToMoneyPresenter pointToMoneyController;

    private ShipFeePresenter shipFeeController;

    private OrderDetail orderDetail;

    /**
     * Holds only the coupons the detail marks as usable; list positions from lvCards index
     * straight into it.
     */
    private List<CouponInfoDtos> cardsList;

    /**
     * Records the last request sent, "getOrderDetail" or "confirmOrderInfo", so the reload button
     * retries the same one after showErrorView.
     */
    private String TAG = "";

    /**
     * Order ids from the "list" intent extra; sent to fetch the detail and passed unchanged to the
     * pay screen.
     */
    private ArrayList<String> orderList;

    /**
     * The address fields below start from the default address in refreshData and are overwritten
     * by the address picker; getOrderDetail copies them into the delivery record.
     */
    private String privince = "";

    private String privinceCode = "";

    private String city = "";

    private String cityCode = "";

    private String district = "";

    private String districtCode = "";

    private String details = "";
    /**
     * An empty receiverName means no address was chosen and blocks submitting a goods order.
     */
    private String receiverName = "";
    private String phoneNum = "";

    /**
     * Empty when no coupon is selected; only a non-empty code is sent as the promo name.
     */
    private String cardNum = "";   //优惠券

    /**
     * Set to the wait fee in cents in refreshData; setTotalsMoney parses it, so it must be filled
     * before any total is recomputed.
     */
    private String totalMoney = "";  //小计（未减去优惠前价格）

    /**
     * Upper limit for the points input, taken from the order detail.
     */
    private long canUsePoint = 0;   //总可用积分

    /**
     * Sent as the total points only while the points box holds text.
     */
    private int usePoint = 0;   //使用积分

    /**
     * Order id of the first goods item; an empty or null value means the request carries no goods
     * part.
     */
    private String equipId;

    /**
     * Order id of the first vehicle item; an empty or null value skips the vehicle checks and
     * part.
     */
    private String vehicleId;

    /**
     * Invoice type "1" means personal, any other non-null value company; null means no invoice
     * chosen.
     */
    private String invoiceType;

    private String invoiceTitle;

    private String orgNo;

    /**
     * The money fields below are cent amounts kept as strings, and an empty string means zero in
     * setTotalsMoney.
     */
    private String cardMoney = "";  //优惠券金额

    private String pointMoney = "";  //积分对应金额

    private String orderMoney = "";  //订单总金额

    private String shipFee = "";   //运费

    /**
     * Final amount after discounts and shipping; handed to the pay screen as "fee".
     */
    private String tranMoney = "";  //实付金额


    @Override
    protected int initLayout() {
        // Layout for the confirm page; the bound views above come from it.
        return R.layout.dt_u_activity_order_conform;
    }

    /**
     * Sets the title, then loads data and attaches listeners; initData must come first so
     * cardsList exists before the coupon listener can read it.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_order_confirm_title));
        initData();
        initListener();
    }

    /**
     * Creates the three presenters with this activity and starts the detail request only when at
     * least one order id was passed.
     */
    private void initData() {
        orderList = new ArrayList<>();
        cardsList = new ArrayList<>();
        orderList = getIntent().getStringArrayListExtra("list");
        confirmController = new OrderConfirmPresenter(this);
        pointToMoneyController = new PointToMoneyPresenter(this);
        shipFeeController = new ShipFeePresenter(this);
        if (orderList.size() > 0) {
            confirmController.fetchOrderDetail(orderList);
            TAG = "getOrderDetail";
        }
    }

    /**
     * Hides the order content and shows the reload area; pressing it repeats the request named by
     * TAG.
     */
    public void showErrorView() {
        scData.setVisibility(View.GONE);
        llEmptyStatus.setVisibility(View.VISIBLE);
        llReload.setVisibility(View.VISIBLE);
        tvStatus.setText("网络加载失败,\n 点击重新加载");
    }

    /**
     * Shows the goods section only when the list has items; the adapter is built once, and later
     * calls just notify it.
     */
    private void setGoodAdapter(List<Equip> goods) {
        if (goods.size() > 0) {
            llGoodsOrder.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new GoodsAdapter(this, goods);
            lvGoods.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires the coupon list and the points input, both of which end by recomputing the amount to
     * pay.
     */
    private void initListener() {
        lvCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a checked coupon clears it and its discount. Clicking an unchecked one
                // unchecks every coupon, then checks this one, so after a selection exactly one
                // coupon is checked. The fee is in cents, so a fee of "2000" is shown as a 20 yuan
                // discount.
                if (cardsList.get(position).isCheck()) {
                    cardsList.get(position).setCheck(false);
                    cardMoney = "";
                    tvCardMoney.setText("￥ 0");
                    cardNum = "";
                } else {
                    cardNum = cardsList.get(position).getCouponCode();
                    tvCardMoney.setText("- ￥ " + FormatUtil.formatDouble((Double.parseDouble(cardsList.get(position).getFee()) / 100)));
                    cardMoney = cardsList.get(position).getFee();
                    resetSelect();
                    cardsList.get(position).setCheck(true);
                }
                cardsAdapter.notifyDataSetChanged();
                setTotalsMoney();
            }
        });

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
        // nothing.
        etCanUsePoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears usePoint and the point amount, and the total is recomputed.
                if (s.toString() != null) {
                    if (!s.toString().equals("")) {
                        // The typed value is compared as a float against the available points.
                        // Over the limit, the used points and their amount drop to zero
                        // and the total is recomputed without asking the server.
                        if (Float.parseFloat(s.toString()) > canUsePoint) {
                            // The text stays in the box here, but usePoint is 0, so getOrderDetail
                            // sends 0 points for it.
                            showToast("您最多可用" + canUsePoint + "积分");
                            usePoint = 0;
                            tvPointMoney.setText("￥  0.00");
                            pointMoney = "";
                            setTotalsMoney();
                        } else {
                            // Within the limit the points are kept and converted to money by the
                            // presenter; the total is not changed here, only later through
                            // setPointMoney.
                            usePoint = Integer.parseInt(s.toString());
                            pointToMoneyController.loadPointToMoney(s.toString());
                        }
                    } else {
                        usePoint = 0;
                        tvPointMoney.setText("￥  0.00");
                        pointMoney = "";
                        setTotalsMoney();
                    }
                }
            }
        });
    }

    /**
     * Builds the coupon adapter on first use; later calls only refresh it with the current
     * cardsList.
     */
    private void setCardsAdapter() {
        if (cardsAdapter == null) {
            cardsAdapter = new OrderConfirmCardsAdapter(OrderConfirmActivity.this, cardsList);
            lvCards.setAdapter(cardsAdapter);
        } else {
            cardsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the check mark on every coupon so a new one can be picked alone.
     */
    private void resetSelect() {
        for (int i = 0; i < cardsList.size(); i++) {
            cardsList.get(i).setCheck(false);
        }
    }

    /**
     * Handles the header buttons, pickers, contract link, reload and pay; the pickers return
     * through onActivityResult with the request codes used here.
     */
    @OnClick({R.id.iv_left, R.id.tv_select_address, R.id.tv_select_bill, R.id.btn_pay,
            R.id.ll_reload, R.id.iv_right, R.id.tv_contract})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.ll_reload:
                // With TAG still "" (no ids were passed), reload takes the submit path.
                if (TAG.equals("getOrderDetail")) {
                    confirmController.fetchOrderDetail(orderList);
                    TAG = "getOrderDetail";
                } else {
                    // getOrderDetail runs twice: once as a check and once to build the request; a
                    // failed check shows its toast once and nothing is sent.
                    if (getOrderDetail() != null) {
                        confirmController.submitOrder(getOrderDetail());
                        TAG = "confirmOrderInfo";
                    }
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_contract:
                // The contract page is opened with 1 or 0 in its path to match the current
                // agreement state, and with the dealer name from tvShop as supplier; its answer
                // comes back as request 10001.
                String url = "";
                if (cbCondition.isChecked()) {
                    url = AppConfig.h5Host + "/consumer/store/index.html?#/other-contract/1?readOnly=0&supplier=" + tvShop.getText().toString();
                } else {
                    url = AppConfig.h5Host + "/consumer/store/index.html?#/other-contract/0?readOnly=0&supplier=" + tvShop.getText().toString();
                }
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.putExtra("from", 1);
                intent.setClass(this, BridgeActivity.class);
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_select_bill:
                Intent billIntent = new Intent();
                billIntent.setClass(this, SelectBillActivity.class);
                startActivityForResult(billIntent, 10087);
                break;
            case R.id.btn_pay:
                // The button animation starts before validation, so it also runs when
                // getOrderDetail rejects the form.
                btnPay.startAnimation();
                if (getOrderDetail() != null) {
                    confirmController.submitOrder(getOrderDetail());
                    TAG = "confirmOrderInfo";
                }
                break;
            case R.id.tv_select_address:
                Intent addressIntent = new Intent();
                addressIntent.setClass(this, SelectAddressActivity.class);
                startActivityForResult(addressIntent, 10086);
                break;
        }
    }

    /**
     * Builds the submit request from the screen state, or returns null after a toast when a
     * required input is missing or invalid. The goods part needs an address; the vehicle part
     * needs the contract box checked and a valid owner name, phone and ID number. Both parts are
     * optional and depend only on whether equipId and vehicleId are set.
     */
    private ReqOrderInfo getOrderDetail() {
        ReqOrderInfo orderInfo = new ReqOrderInfo();
        EquipBean equip;
        Vehicle vehicle;
        // The goods part is added only when refreshData found goods and stored the first order id.
        if (equipId != null) {
            if (!equipId.equals("")) {
                equip = new EquipBean();
                equip.setOrderId(equipId);
                OrderInvoiceDto invoiceDto = new OrderInvoiceDto();
                invoiceDto.setOrderId(equipId);
                // Invoice type "1" is sent as type 1 with the fixed title "个人" and the chosen
                // title as owner name. Any other value is sent as type 2, with the title and the
                // tax number. With no default invoice and none picked, type 0 is sent.
                if (invoiceType == null) {
                    invoiceDto.setInvoiceType(0);
                } else if (invoiceType.equals("1")) {
                    invoiceDto.setInvoiceType(1);
                    invoiceDto.setInvoiceTitle("个人");
                    invoiceDto.setOwnerName(invoiceTitle);
                } else {
                    invoiceDto.setInvoiceType(2);
                    invoiceDto.setInvoiceTitle(invoiceTitle);
                    invoiceDto.setOrgTaxNo(orgNo);
                }
                equip.setOrderInvoiceDto(invoiceDto);
                // A goods order cannot be submitted without a delivery address: one the default
                // or the picker gave (the address text reads 暂无地址 without one).
                if (!TextUtils.isEmpty(receiverName)) {
                    OrderDeliveryDto deliveryDto = new OrderDeliveryDto();
                    deliveryDto.setRelationId(equipId);
                    deliveryDto.setReceiver(receiverName);
                    deliveryDto.setMobile(phoneNum);
                    deliveryDto.setProvinceId(privinceCode);
                    deliveryDto.setProvince(privince);
                    deliveryDto.setCityId(cityCode);
                    deliveryDto.setCity(city);
                    deliveryDto.setRegionId(districtCode);
                    deliveryDto.setRegion(district);
                    deliveryDto.setDetail(details);
                    equip.setOrderDeliveryDto(deliveryDto);
                } else {
                    showToast("请选择收货地址");
                    return null;
                }
                orderInfo.setEquip(equip);
            }
        }
        // The vehicle invoice is always type 1 and carries the owner's name, phone and ID instead
        // of a title.
        if (vehicleId != null) {
            if (!vehicleId.equals("")) {
                vehicle = new Vehicle();
                vehicle.setOrderId(vehicleId);
                OrderInvoiceDto invoiceDto = new OrderInvoiceDto();
                invoiceDto.setOrderId(vehicleId);
                invoiceDto.setInvoiceType(1);
                if (!cbCondition.isChecked()) {
                    MyToast.showMsg(this, "请阅读《在线合同》");
                    return null;
                }

                // Checks run in a fixed order: contract, name present, phone present, name format,
                // ID card, phone format; the first failure decides the toast.
                if (!TextUtils.isEmpty(tvHostName.getText().toString())) {
                    if (!TextUtils.isEmpty(tvHostPhone.getText().toString())) {
                        if (FormatUtil.isUserName(tvHostName.getText().toString())) {
                            if (IdCardUtil.isValid(tvHostId.getText().toString())) {
                                if (FormatUtil.isMobilePhone(tvHostPhone.getText().toString())) {
                                    invoiceDto.setOwnerName(tvHostName.getText().toString());
                                    invoiceDto.setOwnerMobile(tvHostPhone.getText().toString());
                                    invoiceDto.setOwnerId(tvHostId.getText().toString());
                                    vehicle.setOrderInvoiceDto(invoiceDto);
                                    orderInfo.setVehicle(vehicle);
                                } else {
                                    showToast("请输入正确的手机号码");
                                    return null;
                                }
                            } else {
                                showToast("请输入正确的身份证号");
                                return null;
                            }
                        } else {
                            showToast("准车主不能包含特殊符号");
                            return null;
                        }
                    } else {
                        showToast("准车主手机不能为空");
                        return null;
                    }
                } else {
                    showToast("准车主不能为空");
                    return null;
                }
            }
        }
        // totalMoney comes from the wait fee, so nothing is built until an order detail has
        // loaded.
        if (TextUtils.isEmpty(totalMoney)) {
            return null;
        }
        // The request total is the wait fee before points, coupon and shipping are taken off.
        orderInfo.setTotalFee(Double.parseDouble(totalMoney));
        if (etCanUsePoint.getText().toString() != null) {
            if (!etCanUsePoint.getText().toString().equals("")) {
                orderInfo.setTotalPoint(usePoint);
            } else {
                orderInfo.setTotalPoint(0);
            }
        } else {
            orderInfo.setTotalPoint(0);
        }
        // A coupon code is added only when one is selected, since deselecting resets cardNum to
        // "".
        if (!cardNum.equals("")) {
            orderInfo.setPromoName(cardNum);
        }
        return orderInfo;
    }

    /**
     * Fills the page from a loaded order detail and resets the point and coupon amounts to zero.
     * All fees are cents and are divided by 100 for display. It stores equipId, vehicleId,
     * invoice, address and point limit, which later drive getOrderDetail and setTotalsMoney.
     */
    public void refreshData(OrderDetail orderDetail) {
        if (orderDetail != null) {
            if (!orderDetail.equals("")) {
                scData.setVisibility(View.VISIBLE);
                llEmptyStatus.setVisibility(View.GONE);
                this.orderDetail = orderDetail;

                // Paid amount and subtotal both start as the wait fee; setTotalsMoney later
                // derives the paid amount from totalMoney.
                tranMoney = orderDetail.getWaitFee() + "";
                tvPayMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(orderDetail.getWaitFee() + "") / 100));
                tvOrderMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(orderDetail.getTotalFee() + "") / 100));
                tvPointMoney.setText("￥ " + "0.00");
                tvCardMoney.setText("￥ " + "0.00");
                totalMoney = orderDetail.getWaitFee() + "";
                orderMoney = orderDetail.getTotalFee() + "";
                tvShipFee.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble(orderDetail.getShipFee() + "") / 100));
                tvOrderPay.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(orderDetail.getTotalFee() + "") / 100));

                if (orderDetail.getEquip() != null) {
                    setGoodAdapter(orderDetail.getEquip());
                    llBill.setVisibility(View.VISIBLE);
                    // Only the first goods item gives the order id used for address, shipping and
                    // invoice.
                    equipId = orderDetail.getEquip().get(0).getOrderId();
                    tvOrderNum.setText(orderDetail.getEquip().get(0).getOrderId());
                    if (orderDetail.getDefaultAddress() != null) {
                        privinceCode = orderDetail.getDefaultAddress().getProvinceCode();
                        privince = orderDetail.getDefaultAddress().getProvince();
                        cityCode = orderDetail.getDefaultAddress().getCityCode();
                        city = orderDetail.getDefaultAddress().getCity();
                        districtCode = orderDetail.getDefaultAddress().getDistrictCode();
                        district = orderDetail.getDefaultAddress().getDistrict();
                        details = orderDetail.getDefaultAddress().getDetails();
                        receiverName = orderDetail.getDefaultAddress().getReceiverName();
                        phoneNum = orderDetail.getDefaultAddress().getMobile();
                        // Null address parts concatenate as the text "null", which the replace
                        // below removes from the shown string.
                        String address = orderDetail.getDefaultAddress().getProvince() + orderDetail.getDefaultAddress().getCity()
                                + orderDetail.getDefaultAddress().getDistrict() + orderDetail.getDefaultAddress().getDetails() + "\n收货人" + orderDetail.getDefaultAddress().getReceiverName() + ","
                                + "电话：" + orderDetail.getDefaultAddress().getMobile();
                        tvAddress.setText(address.replace("null", ""));
                        // Shipping is priced by the most specific area code present: district,
                        // then city, then province; with none of the three, no fee is requested.
                        // With an empty district code and a non-empty city code, the city code is
                        // sent.
                        if (districtCode != null && !districtCode.equals("")) {
                            getShipFee(districtCode);
                        } else {
                            if (cityCode != null && !cityCode.equals("")) {
                                getShipFee(cityCode);
                            } else {
                                if (privinceCode != null && !privinceCode.equals("")) {
                                    getShipFee(privinceCode);
                                }
                            }
                        }
                    } else {
                        tvAddress.setText("暂无地址");
                    }
                    // A default invoice preselects type and title; only a company invoice shows
                    // and stores the tax number.
                    if (orderDetail.getDefaultInvoice() != null) {
                        invoiceType = orderDetail.getDefaultInvoice().getInvoiceType();
                        invoiceTitle = orderDetail.getDefaultInvoice().getTitle();
                        if (orderDetail.getDefaultInvoice().getInvoiceType().equals("1")) {
                            tvBillType.setText("个人");
                            llOrgNum.setVisibility(View.GONE);
                        } else {
                            tvBillType.setText("公司");
                            llOrgNum.setVisibility(View.VISIBLE);
                            tvOrgNo.setText(orderDetail.getDefaultInvoice().getOrgTaxNo());
                            tvOrgNo.setVisibility(View.VISIBLE);
                            orgNo = orderDetail.getDefaultInvoice().getOrgTaxNo();
                        }
                        tvBillTitle.setText(invoiceTitle);
                    }
                } else {
                    llBill.setVisibility(View.GONE);
                }
                // Only coupons marked usable are added; if none remain, the no-coupon view
                // replaces the list.
                if (orderDetail.getCouponInfoDtos() != null) {
                    for (int i = 0; i < orderDetail.getCouponInfoDtos().size(); i++) {
                        if (orderDetail.getCouponInfoDtos().get(i).isCanUse()) {
                            cardsList.add(orderDetail.getCouponInfoDtos().get(i));
                        }
                    }
                    if (cardsList.size() > 0) {
                        setCardsAdapter();
                    } else {
                        lvCards.setVisibility(View.GONE);
                        llNoCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    lvCards.setVisibility(View.GONE);
                    llNoCard.setVisibility(View.VISIBLE);
                }
                tvCanUsePoint.setText("可用" + orderDetail.getCanUsePoint() + "积分");
                // Sets the limit the points watcher compares typed values against.
                canUsePoint = orderDetail.getCanUsePoint();
                // The vehicle and deposit sections show only when the detail has vehicle items.
                if (orderDetail.getVehicle() != null) {
                    setVehicleData(orderDetail.getVehicle());
                    llEarnest.setVisibility(View.VISIBLE);
                    llCarOder.setVisibility(View.VISIBLE);
                } else {
                    llCarOder.setVisibility(View.GONE);
                    llEarnest.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the vehicle order from the first item: its order id becomes vehicleId, the deposit in
     * cents is shown divided by 100, and the dealer name fills tvShop for the contract link.
     */
    private void setVehicleData(List<VehicleItem> vehicle) {
        lvVehicle.setAdapter(new VehicleAdapter(this, vehicle));
        OrderItems item = vehicle.get(0).getOrderItem();
        VehicleItem orderVehicle = vehicle.get(0);
        tvVehicleOrderId.setText(item.getOrderId());
        vehicleId = item.getOrderId();
        tvVehicleName.setText(item.getItemName());
        tvItemPrice.setText("定金 ￥" + FormatUtil.formatDouble(Double.parseDouble(vehicle.get(0).getDeposit()) / 100));
        Tools.loadImg(this, item.getItemImage(), R.drawable.dt_placeholder_goods, ivCover);
        // Joins every attribute pair as "key:value;", so color red and trim A give
        // "color:red;trim:A;"; maps that are null or empty add nothing.
        List<AttributeMap> attributeMap = new ArrayList<>();
        attributeMap.addAll(item.getAttributeMap());
        String attr = "";
        for (int i = 0; i < attributeMap.size(); i++) {
            if (attributeMap.get(i).getAttributeMap() != null) {
                if (attributeMap.get(i).getAttributeMap().size() > 0) {
                    for (Map.Entry<String, String> entry : attributeMap.get(i).getAttributeMap().entrySet()) {
                        String mapKey = entry.getKey();
                        String mapValue = entry.getValue();
                        attr += mapKey + ":" + mapValue + ";";
                    }
                }
            }
        }
        tvContent.setText(attr);
        tvVehicleNum.setText("x  " + item.getQuantity());
        tvShop.setText(orderVehicle.getDealerName());
        tvOrderEarnest.setText(" ￥ " + FormatUtil.formatDouble(Double.parseDouble(orderVehicle.getDeposit()) / 100));
    }

    /**
     * Requests the fee for the current goods order and area; equipId is set in refreshData before
     * any call here.
     */
    private void getShipFee(String areaCode) {
        shipFeeController.loadShipFee(equipId, areaCode);
    }

    /**
     * Stores the shipping fee in cents, shows it divided by 100, and recomputes the total.
     */
    public void setShipFee(String fee) {
        shipFee = fee;
        tvShipFee.setText("￥  " + FormatUtil.formatDouble((Double.parseDouble(fee) / 100)));
        setTotalsMoney();
    }


    /**
     * Takes results from the invoice picker (10087), address picker (10086) and contract page
     * (10001), updating the fields getOrderDetail later reads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10087:
                if (data != null) {
                    if (!data.equals("")) {
                        // The chosen invoice replaces type, title and tax number, so a later
                        // switch to personal also replaces orgNo.
                        BillBean billBean = (BillBean) data.getSerializableExtra("bill");
                        if (billBean.getInvoiceType().equals("1")) {
                            tvBillType.setText("个人");
                            llOrgNum.setVisibility(View.GONE);
                        } else {
                            tvBillType.setText("公司");
                            tvOrgNo.setText(billBean.getOrgTaxNo());
                            llOrgNum.setVisibility(View.VISIBLE);
                        }
                        tvBillTitle.setText(billBean.getTitle());
                        invoiceTitle = billBean.getTitle();
                        invoiceType = billBean.getInvoiceType();
                        orgNo = billBean.getOrgTaxNo();
                    }
                }
                break;
            case 10086:
                if (data != null) {
                    if (!data.equals("")) {
                        // The picked address is shown with only the parts that are non-null, then
                        // copied into the address fields and used to request a new shipping fee by
                        // the same district, city, province order.
                        Bundle bundle = data.getBundleExtra("address");
                        if (bundle != null) {
                            RspAddressBean addressBean = (RspAddressBean) bundle.getSerializable("address");
                            String addr = "";
                            //判断是否有省份信息
                            if (addressBean.getProvince() != null) {
                                addr += (addressBean.getProvince().trim());
                            }

                            //判断是否有城市信息
                            if (addressBean.getCity() != null) {
                                addr += ("  " + addressBean.getCity());
                            }

                            //判断是否有区、县信息
                            if (addressBean.getDistrict() != null) {
                                addr += ("  " + addressBean.getDistrict());
                            }

                            //判断是否有具体街道信息
                            if (addressBean.getDetails() != null) {
                                addr += ("\n" + addressBean.getDetails());
                            }

                            //拼接收货人信息
                            addr += ("\n收货人：" + addressBean.getReceiverName() + "," + "电话：" + addressBean.getMobile());
                            tvAddress.setText(addr);
                            privinceCode = addressBean.getProvinceCode();
                            privince = addressBean.getProvince();
                            cityCode = addressBean.getCityCode();
                            city = addressBean.getCity();
                            districtCode = addressBean.getDistrictCode();
                            district = addressBean.getDistrict();
                            details = addressBean.getDetails();
                            receiverName = addressBean.getReceiverName();
                            phoneNum = addressBean.getMobile();
                            if (districtCode != null && !districtCode.equals("")) {
                                getShipFee(districtCode);
                            } else {
                                if (cityCode != null && !cityCode.equals("")) {
                                    getShipFee(cityCode);
                                } else {
                                    if (privinceCode != null && !privinceCode.equals("")) {
                                        getShipFee(privinceCode);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 10001:
                if (data != null) {
                    // A result without the "checked" extra reads as false and unchecks the
                    // agreement box.
                    cbCondition.setChecked(data.getBooleanExtra("checked", false));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the money value of the points in cents, shows it as a discount divided by 100, and
     * recomputes the total.
     */
    public void setPointMoney(String money) {
        tvPointMoney.setText("- ￥ " + FormatUtil.formatDouble((Double.parseDouble(money) / 100)));
        pointMoney = money;
        setTotalsMoney();
    }

    /**
     * Pay amount in cents = wait fee − points money − coupon money, floored at 0, plus shipping.
     * For example, 10000 − 500 − 2000 + 1000 = 8500, shown as 85 yuan. With a wait fee of 1000 and
     * a coupon of 2000 the result floors at 0, and a shipping fee of 800 still gives 800, so
     * discounts never cancel shipping. Empty fields count as zero.
     */
    public void setTotalsMoney() {
        double total = 0.00;
        total = Double.parseDouble(totalMoney);
        if (!pointMoney.equals("")) {
            total -= Double.parseDouble(pointMoney);
        }
        if (!cardMoney.equals("")) {
            total -= Double.parseDouble(cardMoney);
        }
        if (total < 0) {
            total = 0.00;
        }
        if (!shipFee.equals("")) {
            total += Double.parseDouble(shipFee);
        }
        // Stored as a double's text, so 8500 becomes "8500.0" when passed on as the fee.
        tranMoney = total + "";
        if (total > 0.00) {
            tvPayMoney.setText("￥ " + FormatUtil.formatDouble((Double.parseDouble(total + "") / 100)));
        } else {
            tvPayMoney.setText("￥ 0.00");
        }
    }

    /**
     * Opens the pay screen with the same order ids and the computed amount, then closes this page
     * so back does not return to the submitted order.
     */
    public void turnToPayActivity() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("list", orderList);
        intent.putExtra("fee", tranMoney);
        intent.setClass(this, PayModeActivity.class);
        startActivity(intent);
        finish();
    }

}
