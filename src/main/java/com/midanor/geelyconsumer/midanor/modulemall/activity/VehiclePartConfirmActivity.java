/*
 * Drives an order confirmation screen for a single vehicle part order, from loading the order
 * details to handing off to payment. The order ids arrive in the "list" intent extra, and the
 * first id is sent to OrderConfirmPresenter; the public refreshData, setShipFee, setPointMoney,
 * showErrorView and turnToPayActivity methods are the entry points that fill or change the screen
 * afterwards. Address, invoice, coupon and point choices are kept in fields, and each money change
 * funnels through setTotalsMoney. When the user pays, getOrderDetail packs those fields into a
 * ReqOrderInfo for submission. All amounts are integer-cent strings that are divided by 100 only
 * for display.
 */
package com.midanor.geelyconsumer.midanor.modulemall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.PointToMoneyPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.ShipFeePresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.OrderConfirmPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.PayModeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectAddressActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.SelectBillActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.OrderConfirmCardsAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.BillBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.CouponInfoDtos;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.Equip;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.EquipBean;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderDeliveryDto;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderDetail;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.OrderInvoiceDto;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ReqOrderInfo;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehiclePartConfirmActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView tvName;
    @BindView(R.id.tv_num)
    MicrosoftYaHeiUIBoldTextView tvNum;
    @BindView(R.id.tv_item_price)
    SofiaProTextView tvItemPrice;
    @BindView(R.id.tv_content)
    MicrosoftYaHeiUIBoldTextView tvContext;
    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.lv_cards)
    NoScrollListView lvCards;
    @BindView(R.id.ll_no_card)
    LinearLayout llNoCard;
    @BindView(R.id.btn_pay)
    AnimatedTextView btnPay;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_order_num)
    SofiaProTextView tvOrderNum;
    @BindView(R.id.tv_bill_type)
    SofiaProTextView tvBillType;
    @BindView(R.id.tv_bill_title)
    SofiaProTextView tvBillTitle;
    @BindView(R.id.tv_bill_num)
    MicrosoftYaHeiUIBoldTextView tvOrgNo;
    @BindView(R.id.ll_org_no)
    LinearLayout llOrgNo;
    @BindView(R.id.tv_can_user_point)
    SofiaProTextView tvCanUsePoint;
    @BindView(R.id.et_can_use_point)
    SofiaProEditText etCanUsePoint;
    @BindView(R.id.tv_point_money)
    SofiaProTextView tvPointMoney;
    @BindView(R.id.tv_card_money)
    SofiaProTextView tvCardMoney;
    @BindView(R.id.tv_order_money)
    SofiaProTextView tvOrderMoney;
    @BindView(R.id.tv_total_money)
    SofiaProTextView tvTotalMoney;
    @BindView(R.id.tv_money)
    SofiaProTextView tvMoney;
    @BindView(R.id.tv_ship_fee)
    SofiaProTextView tvShipFee;
    @BindView(R.id.sc_data)
    ScrollView scData;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_no_info)
    TextView tvInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Created on the first non-empty coupon list and then reused, so later refreshes only notify
     * it.
     */
    private OrderConfirmCardsAdapter cardsAdapter;
    /**
     * Holds only the coupons whose isCanUse is true, and click handling keeps at most one of them
     * checked.
     */
    private List<CouponInfoDtos> cardsList;
    private ArrayList<String> orderList;
    /**
     * The three presenters are handed this activity and are the only places network requests start
     * from here.
     */
    private OrderConfirmPresenter confirmController;
    private PointToMoneyPresenter pointToMoneyController;
    private ShipFeePresenter shipFeeController;
    /**
     * Address fields default to "" so the pay button's privinceCode check and the ship fee
     * fallback can compare against "" without a null check. cardNum holds the selected coupon
     * code, and totalMoney and tranMoney hold the base and computed totals in cents.
     */
    private String equipId, privince = "", privinceCode = "", city = "", cityCode = "", district = "", districtCode = "", details = "",
            phoneNum, receiverName, cardNum = "", totalMoney = "", tranMoney = "", invoiceType, invoiceTitle, orgNo;
    /**
     * TAG records which request ran last and decides what the reload button does; the four money
     * strings are cent amounts where "" means "not applied" in setTotalsMoney.
     */
    private String TAG = "", pointMoney = "", shipMoney = "", orderMoney = "", cardMoney = "";
    /**
     * Upper bound for the point input, taken from the order detail.
     */
    private long canUsePoint = 0;
    /**
     * Points typed by the user, reset to 0 whenever the input is empty, zero or over the limit.
     */
    private int usePoint = 0;
    private OrderDetail orderDetail;

    @Override
    protected int initLayout() {
        return R.layout.dt_m_activity_vehicle_part_confirm;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_order_confirm_title));
        initData();
        initListener();
    }

    private void initData() {
        orderList = new ArrayList<String>();
        cardsList = new ArrayList<>();
        // Replaces the empty list created above with the ids passed by the caller; index 0 is
        // later used as the order number and for ship fee lookups.
        orderList = getIntent().getStringArrayListExtra("list");
        confirmController = new OrderConfirmPresenter(this);
        pointToMoneyController = new PointToMoneyPresenter(this);
        shipFeeController = new ShipFeePresenter(this);
        // The detail request is sent only when at least one id is present, and TAG is set so a
        // failed load can be retried from the reload button.
        if (orderList.size() > 0) {
            confirmController.fetchOrderDetail(orderList);
            TAG = "getOrderDetail";
        }
    }

    /**
     * Swaps the content scroll view for the empty/reload panel with a network-failure message and
     * a tap-to-reload prompt.
     */
    public void showErrorView() {

        scData.setVisibility(View.GONE);
        llEmptyStatus.setVisibility(View.VISIBLE);
        llReload.setVisibility(View.VISIBLE);
        tvStatus.setText("网络加载失败\n " +
                "点击重新加载");
    }

    /**
     * Only the first Equip is displayed: name, quantity, and unit price converted from cents, so
     * an origin fee of 12900 is shown from 129.0.
     */
    private void setGoodAdapter(List<Equip> list) {

        tvName.setText(list.get(0).getItemName());
        tvNum.setText("x" + list.get(0).getQuantity());
        tvItemPrice.setText("￥" + FormatUtil.formatDouble(Double.parseDouble("" +
                list.get(0).getOriginFee()) / 100.0));
        // Every attribute map is merged into one HashMap, so a key repeated in a later entry
        // overwrites the earlier value, and the display order follows HashMap iteration.
        Map<String, Object> cacheMap = new HashMap<>();
        if (list.get(0).getAttributeMap() != null) {
            for (int i = 0; i < list.get(0).getAttributeMap().size(); i++) {
                cacheMap.putAll(list.get(0).getAttributeMap().get(i).getAttributeMap());
            }
        }
        if (cacheMap.size() > 0) {
            String text = "";
            for (String key : cacheMap.keySet()) {
                text = text + key + ":" + cacheMap.get(key) + "\n";
            }
            // Each pair becomes a "key:value" line, and any "null" text is stripped from the whole
            // string, including nulls that came from missing values.
            tvContext.setText(text.replace("null", ""));
        } else {
            tvContext.setText("");
        }
        Tools.loadImg(this, list.get(0).getItemImage(), R.drawable.dt_placeholder_goods, ivCover);
    }

    private void setCarAdapter() {
        if (cardsAdapter == null) {
            cardsAdapter = new OrderConfirmCardsAdapter(this, cardsList);
            lvCards.setAdapter(cardsAdapter);
        } else {
            cardsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires the coupon list and the point input, both of which end by recalculating the payable
     * total.
     */
    private void initListener() {
        lvCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a checked coupon unchecks it and clears its amount and code. Tapping an
                // unchecked one records its code and fee, then clears all checks before checking
                // it, so only one coupon is ever applied.
                if (cardsList.get(position).isCheck()) {
                    cardsList.get(position).setCheck(false);
                    cardMoney = "";
                    tvCardMoney.setText("￥ 0.00");
                    cardNum = "";
                } else {
                    cardNum = cardsList.get(position).getCouponCode();
                    tvCardMoney.setText("- ￥ " + FormatUtil.formatDouble(Double.parseDouble(cardsList.get(position).getFee()) / 100.0));
                    cardMoney = cardsList.get(position).getFee();
                    resetSelect();
                    cardsList.get(position).setCheck(true);
                }
                // The adapter is refreshed after the flags change so the check marks match
                // cardsList.
                cardsAdapter.notifyDataSetChanged();
                setTotalsMoney();
            }
        });
        etCanUsePoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or zero input resets points to 0 locally without a request. Input above
                // canUsePoint clears the field and shows the limit in a toast; for example, with
                // 300 available, typing 500 is rejected. Only an in-range value is sent to the
                // presenter for conversion.
                if (s.toString() != null && !s.toString().equals("")) {
                    if (Float.parseFloat(s.toString()) == 0.0F) {
                        usePoint = 0;
                        tvPointMoney.setText("￥  0.00");
                        pointMoney = "0";
                        setTotalsMoney();
                    } else if (Float.parseFloat(s.toString()) > canUsePoint) {
                        usePoint = 0;
                        tvPointMoney.setText("￥  0.00");
                        pointMoney = "0";
                        // Clearing the text here triggers afterTextChanged again with an empty
                        // string, which runs the last branch and recalculates the total once more.
                        etCanUsePoint.setText("");
                        showToast("您最多可用" + canUsePoint + "积分");
                        setTotalsMoney();
                    } else {
                        // The converted amount is not applied here; it arrives later through
                        // setPointMoney, which then updates the total.
                        usePoint = Integer.parseInt(s.toString());
                        if (TextUtils.isEmpty(s.toString())) {
                            usePoint = 0;
                        }
                        pointToMoneyController.loadPointToMoney("" + usePoint);
                    }
                } else {
                    usePoint = 0;
                    tvPointMoney.setText("￥  0.00");
                    pointMoney = "0";
                    setTotalsMoney();
                }
            }
        });


    }

    private void resetSelect() {
        for (int i = 0; i < cardsList.size(); i++) {
            cardsList.get(i).setCheck(false);
        }
    }

    /**
     * Handles the reload, back, invoice, pay, right-menu and address buttons; the two pickers use
     * request codes 10087 and 10086, which onActivityResult matches.
     */
    @OnClick({R.id.ll_reload, R.id.iv_left, R.id.tv_select_bill, R.id.btn_pay, R.id.iv_right, R.id.tv_select_address})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reload:
                // After a failed detail load the fetch is repeated. Otherwise getOrderDetail
                // always returns a new object, so this branch just shows the content again.
                if (TAG.equals("getOrderDetail")) {
                    confirmController.fetchOrderDetail(orderList);
                    TAG = "getOrderDetail";
                } else if (getOrderDetail() != null) {
                    scData.setVisibility(View.VISIBLE);
                    llEmptyStatus.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_select_bill:
                Intent intent = new Intent();
                intent.setClass(this, SelectBillActivity.class);
                startActivityForResult(intent, 10087);
                break;
            case R.id.btn_pay:
                // The button animation starts before validation, so it also runs when a missing
                // address or invoice stops the submit.
                btnPay.startAnimation();
                // An empty province code is the sign that no address has been chosen, whether from
                // the default address or from the picker.
                if (privinceCode.equals("")) {
                    showToast("请选择收货地址");
                    return;
                }
                if (invoiceType == null || invoiceType.equals("")) {
                    showToast("请选择发票");
                    return;
                }
                // TAG moves off "getOrderDetail" so a later reload does not refetch the order.
                TAG = "confirmOrderInfo";
                confirmController.submitOrder(getOrderDetail());
                break;
            case R.id.tv_select_address:
                Intent intentAddress = new Intent();
                intentAddress.setClass(this, SelectAddressActivity.class);
                startActivityForResult(intentAddress, 10086);
                break;
            default:
                break;
        }
    }

    /**
     * Assembles the submit request from the current fields. The equip part, with invoice, delivery
     * address, total and coupon code, is added only after refreshData has set equipId. The point
     * total and coupon code are always set.
     */
    private ReqOrderInfo getOrderDetail() {
        ReqOrderInfo reqOrderInfo = new ReqOrderInfo();
        if (equipId != null && !equipId.equals("")) {
            EquipBean orderDetail = new EquipBean();
            orderDetail.setOrderId(equipId);
            OrderInvoiceDto invoiceDto = new OrderInvoiceDto();
            invoiceDto.setOrderId(equipId);
            if (invoiceType != null && !invoiceType.equals("")) {
                // Invoice type "1" is sent as type 1 with a fixed personal title and the entered
                // title as owner name. Any other value is sent as type 2 with the title and the
                // organisation tax number. With no type, type 0 is sent.
                if (invoiceType.equals("1")) {
                    //个人
                    invoiceDto.setInvoiceType(1);
                    invoiceDto.setInvoiceTitle("个人");
                    invoiceDto.setOwnerName(invoiceTitle);
                } else {
                    //公司
                    invoiceDto.setInvoiceType(2);
                    invoiceDto.setInvoiceTitle(invoiceTitle);
                    invoiceDto.setOrgTaxNo(orgNo);
                }
            } else {
                invoiceDto.setInvoiceType(0);
                invoiceDto.setInvoiceTitle(invoiceTitle);
            }
            orderDetail.setOrderInvoiceDto(invoiceDto);
            OrderDeliveryDto orderDeliveryDto = new OrderDeliveryDto();
            orderDeliveryDto.setRelationId(equipId);
            orderDeliveryDto.setReceiver(receiverName);
            orderDeliveryDto.setMobile(phoneNum);
            orderDeliveryDto.setProvinceId(privinceCode);
            orderDeliveryDto.setProvince(privince);
            orderDeliveryDto.setCityId(cityCode);
            orderDeliveryDto.setCity(city);
            orderDeliveryDto.setRegionId(districtCode);
            orderDeliveryDto.setRegion(district);
            orderDeliveryDto.setDetail(details);
            orderDetail.setOrderDeliveryDto(orderDeliveryDto);
            // The fee sent is the base amount from the order detail, not the tranMoney total after
            // points, coupon and shipping.
            orderDetail.setTotalFee(Double.parseDouble(totalMoney));
            orderDetail.setPromoName(cardNum);
            reqOrderInfo.setEquip(orderDetail);
        }
        // Points are sent only while the input has text; otherwise 0 is sent even if usePoint held
        // an older value.
        if (!TextUtils.isEmpty(etCanUsePoint.getText().toString())) {
            reqOrderInfo.setTotalPoint(usePoint);
        } else {
            reqOrderInfo.setTotalPoint(0);
        }
        reqOrderInfo.setPromoName(cardNum);
        return reqOrderInfo;
    }

    /**
     * Fills the screen from a loaded order: the default address (which also triggers a ship fee
     * lookup), the default invoice, usable coupons, the point limit and the amounts, then the
     * goods row. equipId is assigned last, so getOrderDetail includes the equip part only after
     * this completes.
     */
    public void refreshData(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        scData.setVisibility(View.VISIBLE);
        llEmptyStatus.setVisibility(View.GONE);
        if (orderDetail.getDefaultAddress() != null) {
            privinceCode = orderDetail.getDefaultAddress().getProvinceCode();
            privince = orderDetail.getDefaultAddress().getProvince();
            cityCode = orderDetail.getDefaultAddress().getCityCode();
            city = orderDetail.getDefaultAddress().getCity();
            districtCode = orderDetail.getDefaultAddress().getDistrictCode();
            // The ship fee is looked up with the most specific region code present. For example,
            // an empty district code and a city code of "C1" requests the fee for "C1". With no
            // code at all, no request is made.
            if (districtCode != null && !districtCode.equals("")) {
                getShipFee(districtCode);
            } else if (cityCode != null && !cityCode.equals("")) {
                getShipFee(cityCode);
            } else if (privinceCode != null && !privinceCode.equals("")) {
                getShipFee(privinceCode);
            }
            district = orderDetail.getDefaultAddress().getDistrict();
            details = orderDetail.getDefaultAddress().getDetails();
            receiverName = orderDetail.getDefaultAddress().getReceiverName();
            phoneNum = orderDetail.getDefaultAddress().getMobile();
            String text = orderDetail.getDefaultAddress().getProvince() + orderDetail.getDefaultAddress().getCity()
                    + orderDetail.getDefaultAddress().getDistrict() + "\n"
                    + orderDetail.getDefaultAddress().getDetails() + "\n"
                    + orderDetail.getDefaultAddress().getReceiverName() +
                    "," + orderDetail.getDefaultAddress().getMobile();
            // The province, city and district are joined with no separator, and any "null" text
            // from missing parts is removed.
            tvAddress.setText(text.replace("null", ""));
        }
        if (orderDetail.getDefaultInvoice() != null) {
            if (orderDetail.getDefaultInvoice().getInvoiceType().equals("1")) {
                tvBillType.setText("个人");
                llOrgNo.setVisibility(View.GONE);
            } else {
                tvBillType.setText("公司");
                tvOrgNo.setText(orderDetail.getDefaultInvoice().getOrgTaxNo());
                llOrgNo.setVisibility(View.VISIBLE);
            }
            invoiceTitle = orderDetail.getDefaultInvoice().getTitle();
            invoiceType = orderDetail.getDefaultInvoice().getInvoiceType();
            orgNo = orderDetail.getDefaultInvoice().getOrgTaxNo();
            tvBillTitle.setText(orderDetail.getDefaultInvoice().getTitle());
        }
        // Matching coupons are appended to the existing cardsList, and the list view is shown only
        // if at least one usable coupon was found.
        if (orderDetail.getCouponInfoDtos() != null) {
            for (int i = 0; i < orderDetail.getCouponInfoDtos().size(); i++) {
                if (orderDetail.getCouponInfoDtos().get(i).isCanUse()) {
                    cardsList.add(orderDetail.getCouponInfoDtos().get(i));
                }
            }
            if (cardsList.size() > 0) {
                lvCards.setVisibility(View.VISIBLE);
                llNoCard.setVisibility(View.GONE);
                setCarAdapter();
            } else {
                lvCards.setVisibility(View.GONE);
                llNoCard.setVisibility(View.VISIBLE);
            }
        } else {
            lvCards.setVisibility(View.GONE);
            llNoCard.setVisibility(View.VISIBLE);
        }
        tvCanUsePoint.setText("可用" + orderDetail.getCanUsePoint() + "积分");
        etCanUsePoint.setHint("最多可用" + orderDetail.getCanUsePoint() + "积分");
        // canUsePoint becomes the limit the point watcher checks against.
        canUsePoint = orderDetail.getCanUsePoint();
        // totalMoney starts as the wait fee and is the base every setTotalsMoney call starts from,
        // while shipMoney starts as the fee in the detail until setShipFee replaces it.
        totalMoney = "" + orderDetail.getWaitFee();
        shipMoney = "" + orderDetail.getShipFee();
        tvShipFee.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble(orderDetail.getShipFee() + "") / 100.0));

        tvOrderNum.setText(orderList.get(0));
        tvPointMoney.setText(" ￥ 0.00");
        tvCardMoney.setText(" ￥ 0.00");
        orderMoney = orderDetail.getTotalFee() + "";
        tvMoney.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble("" + orderMoney) / 100.0));
        tvOrderMoney.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble("" + orderMoney) / 100.0));
        // This first total display shows the wait fee alone; later totals also include shipping
        // and any discounts.
        tvTotalMoney.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble("" + totalMoney) / 100.0));
        setGoodAdapter(orderDetail.getEquip());
        equipId = orderDetail.getEquip().get(0).getOrderId();
    }

    /**
     * Ship fee lookups are always keyed by the first order id plus the chosen region code.
     */
    private void getShipFee(String regionId) {
        shipFeeController.loadShipFee(orderList.get(0), regionId);
    }

    /**
     * Takes a cent amount, shows it in yuan and recomputes the total with it.
     */
    public void setShipFee(String fee) {
        shipMoney = fee;
        tvShipFee.setText("￥  " + FormatUtil.formatDouble(Double.parseDouble(fee) / 100.0));
        setTotalsMoney();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10086:
                // Result from the address picker: the address bean is read from a Bundle stored
                // under "address", and the bean itself is also under "address".
                if (data != null && !data.equals("")) {
                    Bundle extra = data.getBundleExtra("address");
                    if (extra != null) {
                        RspAddressBean addressBean = (RspAddressBean) extra.getSerializable("address");
                        String text = "";
                        // Only non-null parts are added to the display text, with two spaces
                        // between parts; receiver and phone go on a second line.
                        if (addressBean.getProvince() != null) {
                            text = (text + addressBean.getProvince()).trim();
                        }
                        if (addressBean.getCity() != null) {
                            text = text + "  " + addressBean.getCity();
                        }
                        if (addressBean.getDistrict() != null) {
                            text = text + "  " + addressBean.getDistrict();
                        }
                        if (addressBean.getDetails() != null) {
                            text = text + "  " + addressBean.getDetails();
                        }
                        String add = text + "\n" + "收货人：" + addressBean.getReceiverName() + ",电话：" + addressBean.getMobile();
                        tvAddress.setText(add);
                        privinceCode = addressBean.getProvinceCode();
                        privince = addressBean.getProvince();
                        cityCode = addressBean.getCityCode();
                        city = addressBean.getCity();
                        districtCode = addressBean.getDistrictCode();
                        district = addressBean.getDistrict();
                        details = addressBean.getDetails();
                        receiverName = addressBean.getReceiverName();
                        phoneNum = addressBean.getMobile();
                        // A changed address repeats the same district, city, province fallback as
                        // refreshData to refetch the ship fee.
                        if (districtCode != null && !districtCode.equals("")) {
                            getShipFee(districtCode);
                        } else if (cityCode != null && !cityCode.equals("")) {
                            getShipFee(cityCode);
                        } else if (privinceCode != null && !privinceCode.equals("")) {
                            getShipFee(privinceCode);
                        }
                    }
                }
                break;
            case 10087:
                // Result from the invoice picker, read as the serializable "bill" extra. Type "1"
                // shows the personal layout and hides the tax number row; any other type shows the
                // company layout with the tax number.
                if (data != null && !data.equals("")) {
                    BillBean billBean = (BillBean) data.getSerializableExtra("bill");
                    if (billBean.getInvoiceType().equals("1")) {
                        tvBillType.setText("个人");
                        llOrgNo.setVisibility(View.GONE);
                    } else {
                        tvBillType.setText("公司");
                        tvOrgNo.setText(billBean.getOrgTaxNo());
                        llOrgNo.setVisibility(View.VISIBLE);
                    }
                    tvBillTitle.setText(billBean.getTitle());
                    invoiceTitle = billBean.getTitle();
                    invoiceType = billBean.getInvoiceType();
                    orgNo = billBean.getOrgTaxNo();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Applies the cent amount returned for the chosen points as a discount and recomputes the
     * total.
     */
    public void setPointMoney(String money) {
        tvPointMoney.setText("-￥  " + FormatUtil.formatDouble(Double.parseDouble(money) / 100.0));
        pointMoney = money;
        setTotalsMoney();
    }


    /**
     * Computes the payable amount in cents as base minus points minus coupon plus shipping,
     * skipping any value that is still "". For example, 10000 - 500 - 1000 + 800 gives 9300, and
     * 93.0 is passed to FormatUtil.formatDouble for display.
     */
    public void setTotalsMoney() {
        double total = Double.parseDouble(totalMoney);
        if (!pointMoney.equals("")) {
            total -= Double.parseDouble(pointMoney);
        }
        if (!cardMoney.equals("")) {
            total -= Double.parseDouble(cardMoney);
        }
        if (!shipMoney.equals("")) {
            total = total + Double.parseDouble(shipMoney);
        }
        // tranMoney keeps the raw result, even a negative one, and that is the fee passed to the
        // payment screen.
        tranMoney = "" + total;
        // A result of zero or below is displayed as 0.00.
        if (total > 0.0) {
            tvTotalMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(total + "") / 100.0));
        } else {
            tvTotalMoney.setText("￥ 0.00");
        }
    }


    /**
     * Hands the order ids and the computed fee string to PayModeActivity, then finishes this
     * screen so back navigation skips it.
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
