/*
 * Shows the detail of one vehicle order whose id arrives in the "orderId" extra, requesting it
 * through OrderDetailPresenter on every onResume. initRspData and initErrorData are public entry
 * points that render a loaded order or a failed load, and setPointMoney fills in the money value
 * of used points requested from PointToMoneyPresenter. Amount strings in the response are in
 * hundredths and are divided by 100 before formatting. Buttons lead to payment, deposit refund or
 * refund progress, and a read-only contract page.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.modulemall.controller.PointToMoneyPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.VehicleOrderDetailAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.OrderDetailPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderItems;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.RspVehicleData;

import java.util.ArrayList;

public class VehicleOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;

    @BindView(R.id.tv_order_num)
    SofiaProTextView tvOrderNum;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_order_money)
    SofiaProTextView tvMoney;

    @BindView(R.id.tv_pay_earnest)
    SofiaProTextView tvPayEarnest;

    @BindView(R.id.tv_ship_fee)
    SofiaProTextView tvShipFee;

    @BindView(R.id.tv_card_money)
    SofiaProTextView tvCardMoney;

    @BindView(R.id.tv_card_num)
    SofiaProTextView tvCardNum;

    @BindView(R.id.tv_total_money)
    SofiaProTextView tvTotalMoney;

    @BindView(R.id.tv_point_num)
    SofiaProTextView tvPointNum;

    @BindView(R.id.tv_point_money)
    SofiaProTextView tvPointMoney;

    @BindView(R.id.tv_pay_money)
    SofiaProTextView tvPayMoney;

    @BindView(R.id.ns_no_list_view)
    NoScrollListView listView;

    @BindView(R.id.tv_vehicle_host_info)
    SofiaProTextView tvVehicleHostInfo;

    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;

    @BindView(R.id.tv_shop)
    SofiaProTextView tvShop;

    @BindView(R.id.tv_city)
    SofiaProTextView tvCity;

    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;

    @BindView(R.id.ll_reload)
    LinearLayout llReload;

    @BindView(R.id.tv_no_info)
    TextView tvInfo;

    @BindView(R.id.sc_data)
    ScrollView scData;

    @BindView(R.id.btn_confirm_receive)
    AnimatedTextView tvCon;

    private String mOrderId = "";
    private String dealerName = "";
    /**
     * Raw deposit fee string from the last loaded order, passed unchanged to the payment screen.
     */
    private String payMOney = "";
    private VehicleOrderDetailAdapter adapter;
    private OrderDetailPresenter controller;
    /**
     * Deposit type of the loaded vehicle order, set to "0" when empty. A refund application is
     * offered only for type "0".
     */
    private String orderType;
    private PointToMoneyPresenter pointToMoneyController;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_vehicle_order_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void initData() {
        tvTitle.setText("订单详情");
        controller = new OrderDetailPresenter(this);
        pointToMoneyController = new PointToMoneyPresenter(this);
        // A missing extra makes mOrderId null, replacing its empty default.
        mOrderId = getIntent().getStringExtra("orderId");
    }

    private void loadData() {
        controller.fetchVehicleOrderDetail(mOrderId);
    }

    /**
     * Hides the data and shows the empty-state panel with its reload row. The no-info text stays
     * hidden so that only the reload action is offered.
     */
    public void initErrorData() {
        scData.setVisibility(View.GONE);
        llEmptyStatus.setVisibility(View.VISIBLE);
        llReload.setVisibility(View.VISIBLE);
        tvInfo.setVisibility(View.GONE);
    }

    public void initRspData(RspVehicleData rspData) {
        // A null response leaves the screen as it was.
        if (rspData == null || rspData.equals("")) return;
        scData.setVisibility(View.VISIBLE);
        llEmptyStatus.setVisibility(View.GONE);
        tvOrderNum.setText(rspData.getOrder().getId());

        // Only status "1" shows the bottom button, relabelled as go-to-pay. Other statuses hide
        // it.
        if (rspData.getOrder().getStatus().equals("1")) {
            tvCon.setVisibility(View.VISIBLE);
            tvCon.setText("去支付");
        } else {
            tvCon.setVisibility(View.GONE);
        }
        orderType = rspData.getOrderVehicle().getDepositType();
        if (TextUtils.isEmpty(orderType)) {
            orderType = "0";
        }
        // The first item is given the vehicle's deposit fee before it reaches the adapter. An
        // empty item list would fail here.
        rspData.getOrderItems().get(0).setDepositFee(rspData.getOrderVehicle().getDepositFee());
        String amountNotPaid = rspData.getOrderVehicle().getAmountNotPaid();
        adapter = new VehicleOrderDetailAdapter(this, rspData.getOrderItems(), rspData.getOrder().getStatus(), orderType, amountNotPaid, new VehicleOrderDetailAdapter.OnItemListener() {
            @Override
            public void onItemListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_status://申请退定金
                        String status = rspData.getOrder().getStatus();
                        // The refund application opens only when the item has no aftermarket
                        // record, the deposit type is "0" and the order status is 2, 3, 4 or 5.
                        // The order id, item id and item deposit fee go along.
                        if (TextUtils.isEmpty(rspData.getOrderItems().get(position).getOrderAftermarketId()) && orderType.equals("0")) {
                            if (status.equals("2") || status.equals("3") || status.equals("4") || status.equals("5")) {
                                Intent intent = new Intent();
                                intent.putExtra("orderId", mOrderId);
                                intent.putExtra("itemId", rspData.getOrderItems().get(position).getId());
                                intent.putExtra("fee", rspData.getOrderItems().get(position).getDepositFee());
                                intent.setClass(VehicleOrderDetailActivity.this, ApplyReturnActivity.class);
                                startActivity(intent);
                            }
                        } else if (!TextUtils.isEmpty(rspData.getOrderItems().get(position).getOrderAftermarketId())) {//申请进度页
                            // An item that already has an aftermarket record opens the progress
                            // page, but only for aftermarket status "0" or "3". Other statuses do
                            // nothing.
                            if (rspData.getOrderItems().get(position).getAftermarketStatus().equals("0")
                                    || rspData.getOrderItems().get(position).getAftermarketStatus().equals("3")) {
                                startActivity(new Intent(VehicleOrderDetailActivity.this, ApplySuccessActivity.class));
                            }
                        }
                        break;
                }
            }
        });
        listView.setAdapter(adapter);
        // The name is added only when both name and mobile are non-empty, and the mobile follows
        // on a new line. For name N and mobile M the text is "N\nM", a mobile alone gives "\nM",
        // and no invoice record gives "无".
        String info = "";
        if (rspData.getOrderInvoice() == null || rspData.getOrderInvoice().equals("")) {
            info = info + "无";
        } else {
            if (rspData.getOrderInvoice().getOwnerName() != null && !rspData.getOrderInvoice().getOwnerName().equals("")
                    && rspData.getOrderInvoice().getOwnerMobile() != null && !rspData.getOrderInvoice().getOwnerMobile().equals("")) {
                info = info + rspData.getOrderInvoice().getOwnerName();
            }
            if (rspData.getOrderInvoice().getOwnerMobile() != null && !rspData.getOrderInvoice().getOwnerMobile().equals("")) {
                info = info + "\n" + rspData.getOrderInvoice().getOwnerMobile();
            }
        }
        // Shipping is always displayed as zero.
        tvShipFee.setText("￥ 0.00");

        dealerName = rspData.getOrderVehicle().getDealerName();
        tvShop.setText(dealerName);
        // Any literal "null" substring in the assembled text is removed before display.
        tvVehicleHostInfo.setText(info.replace("null", ""));
        tvCity.setText(rspData.getOrderVehicle().getDealerAddress());
        // A missing used-point count is shown as 0.
        tvPointNum.setText((rspData.getUsedPoint() == null ? "0" : rspData.getUsedPoint()) + "积分");
        if (rspData.getOrder() != null && !TextUtils.isEmpty(rspData.getOrder().getDiscount())) {
            // The discount is in hundredths, so "1500" becomes 15.0 before formatting.
            double cardMoney = Double.parseDouble(rspData.getOrder().getDiscount()) / 100;
            tvCardNum.setText("-￥ " + FormatUtil.formatDouble(cardMoney));
        } else {
            tvCardNum.setText("未使用");
        }
        tvTime.setText(FormatUtil.stampToDate(rspData.getOrder().getCreatedAt()));
        // A non-zero point count is converted by a separate request, and its row is filled later
        // through setPointMoney. Otherwise it is set to zero here.
        if (rspData.getUsedPoint() != null && !rspData.getUsedPoint().equals("0")) {
            pointToMoneyController.loadPointToMoney(rspData.getUsedPoint());
        } else {
            tvPointMoney.setText("￥ 0.00");
        }
        // The amount falls back to the original fee when the fee is empty. The amount row and the
        // pay row show the same value.
        if (TextUtils.isEmpty(rspData.getOrder().getFee())) {
            tvMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(rspData.getOrder().getOriginFee()) / 100));
            tvPayMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(rspData.getOrder().getOriginFee()) / 100));
        } else {
            tvMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(rspData.getOrder().getFee()) / 100));
            tvPayMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(rspData.getOrder().getFee()) / 100));
        }
        // Uses the same discount as the card number row, but an empty discount shows a zero amount
        // instead of the unused label.
        if (TextUtils.isEmpty(rspData.getOrder().getDiscount())) {
            tvCardMoney.setText("-￥ 0" );
        } else {
            tvCardMoney.setText("-￥ " + FormatUtil.formatDouble(Double.parseDouble(rspData.getOrder().getDiscount()) / 100));
        }

        // The total row and the earnest row both show the vehicle deposit fee, or 0 when it is
        // empty.
        if (TextUtils.isEmpty(rspData.getOrderVehicle().getDepositFee())) {
            tvTotalMoney.setText("￥ 0");
            tvPayEarnest.setText("￥ 0");
        } else {
            tvTotalMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(rspData.getOrderVehicle().getDepositFee()) / 100));
            tvPayEarnest.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(rspData.getOrderVehicle().getDepositFee()) / 100));
        }
        // Stored raw, without dividing by 100, for the pay button.
        payMOney = rspData.getOrderVehicle().getDepositFee();
    }

    public void setPointMoney(String point) {
        // point is a money string in hundredths, so "250" is shown as 2.5 after FormatUtil
        // formatting. A non-numeric string makes parseDouble throw.
        tvPointMoney.setText("- ￥ " + FormatUtil.formatDouble(Double.parseDouble(point) / 100));
    }

    @OnClick({R.id.iv_right,
            R.id.iv_left,
            R.id.ll_reload,
            R.id.btn_confirm_receive,
            R.id.ll_he_tong
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;

            case R.id.ll_reload:
                // Requests the same order id again. initRspData hides the empty-state panel once
                // data arrives.
                controller.fetchVehicleOrderDetail(mOrderId);
                break;

            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_confirm_receive://支付
                // Pays for a single order: the list holds only mOrderId, and the fee is the raw
                // deposit string from the last load.
                Intent intent = new Intent();
                intent.putExtra("fee", payMOney);
                ArrayList<String> list = new ArrayList<>();
                list.add(mOrderId);
                intent.putStringArrayListExtra("list", list);
                intent.setClass(VehicleOrderDetailActivity.this, PayModeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_he_tong://合同
                // Opens the contract in BridgeActivity in read-only mode, with the dealer name
                // from the last load appended as-is as the supplier parameter. Before any load
                // that name is empty.
                String url = AppConfig.BASE_URL + "/consumer/store/index.html?#/other-contract/0?readOnly=1&supplier=" + dealerName;
                Intent intent2 = new Intent();
                intent2.putExtra("url", url);
                intent2.putExtra("from", 1);
                intent2.setClass(VehicleOrderDetailActivity.this, BridgeActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
