/*
 * Shows one order's details and the actions allowed on it. Setup reads the order id from the
 * launching intent and creates the presenters. initNetData then fills the price, address, invoice,
 * goods and logistics views from an OrderDetailRoot and stores the order status. That status sets
 * the button labels in dealButton and picks the branch taken when the main button is clicked.
 * Goods rows open refund or return screens based on each item's after-sales id and status, and
 * cancelling goes through a confirmation dialog, a presenter call and the cancelSuccess or
 * cancelFail methods.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.modulemall.controller.OrderPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.controller.PointToMoneyPresenter;
import com.midanor.geelyconsumer.midanor.modulemall.adapter.LogisticsAdapter;
import com.midanor.geelyconsumer.midanor.modulemall.bean.Data;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.OrderDetailPresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.OrderDetailAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.ExpressInfos;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderDetailRoot;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.order.OrderItems;

import java.util.ArrayList;
import java.util.List;

/**
 *  订单详情
 */

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.sc_data)
    ScrollView scData;
    @BindView(R.id.tv_time)
    SofiaProTextView tvTime;
    @BindView(R.id.tv_order_num)
    SofiaProTextView tvOrderNum;
    @BindView(R.id.tv_address)
    SofiaProTextView tvAdress;
    @BindView(R.id.tv_pay_money)
    SofiaProTextView tvPayMoney;
    @BindView(R.id.tv_point_num)
    SofiaProTextView tvPointNum;
    @BindView(R.id.tv_point_money)
    SofiaProTextView tvPointMoney;
    @BindView(R.id.tv_card_num)
    SofiaProTextView tvCardNum;
    @BindView(R.id.tv_card_money)
    SofiaProTextView tvCardMoney;
    @BindView(R.id.tv_money)
    SofiaProTextView tvMoney;
    @BindView(R.id.tv_total_money)
    SofiaProTextView tvTotalMoney;
    /**
     * Main action button. dealButton sets its label per status and onClick routes its click on
     * orderStatus, so both must agree on the status codes.
     */
    @BindView(R.id.btn_confirm_receive)
    AnimatedTextView tvNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_bill_num)
    SofiaProTextView tvBillNum;
    @BindView(R.id.tv_bill_title)
    SofiaProTextView tvBillTitle;
    @BindView(R.id.tv_bill_type)
    SofiaProTextView tvBillType;
    @BindView(R.id.tv_ship_fee)
    SofiaProTextView tvShipFee;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.iv_show_invoice)
    ImageView ivShowInvoice;
    @BindView(R.id.ll_show_detail)
    LinearLayout llShowDetail;
    @BindView(R.id.lv)
    NoScrollListView lvLogisitcs;
    @BindView(R.id.lv_goods)
    NoScrollListView lvGoods;
    @BindView(R.id.ll_bill)
    LinearLayout llBill;
    @BindView(R.id.tv_no_info)
    TextView tvInfo;
    /**
     * Secondary button. For status "1" it is shown as the cancel control, and any click on it
     * opens the cancel-order confirmation dialog.
     */
    @BindView(R.id.bt_evaluate_info)
    AnimatedTextView btEvaluateInfo;
    /**
     * Expanded invoice block, toggled by iv_show_invoice together with mIsInvoiceShow.
     */
    @BindView(R.id.ll_invoice_detail)
    LinearLayout llInvoice;

    private OrderDetailPresenter controller;
    /**
     * Replaced by the intent extra in initData. getStringExtra gives null when the extra is
     * missing, so the empty default does not survive that case.
     */
    private String mOrderId = "";
    /**
     * Logistics rows shown on this screen, at most four. The logistics adapter holds this same
     * list, so it is cleared and refilled in place rather than replaced.
     */
    private List<ExpressInfos> mList;
    private LogisticsAdapter adapter;
    private OrderDetailAdapter goodsAdapter;
    /**
     * Status the current goods adapter was built with, compared in initGoodAdapter to decide
     * whether to rebuild it.
     */
    private String goodsStatus;
    /**
     * Goods items of the order, shared by reference with the goods adapter and its click listener,
     * so it is only cleared and refilled.
     */
    private List<OrderItems> orderList;
    /**
     * Raw order fee as received, before dividing by 100, passed unchanged to the payment screen.
     */
    private String fee = "";
    /**
     * Empty until data arrives, so a click on the main button before then matches no branch and
     * does nothing.
     */
    private String orderStatus = "";
    private String afterId = "";
    private OrderPresenter myOrdersController;
    private SelectDialog selectDialog;
    private PointToMoneyPresenter pointController;
    /**
     * Static, so it is shared by every instance and can be set from other classes. When true, the
     * next onResume refetches the order and clears it, giving one refetch per set.
     */
    public static boolean mIsNeedUpdate = false;
    /**
     * Whether the invoice detail block is currently expanded.
     */
    private boolean mIsInvoiceShow = false;
    /**
     * Set to true for statuses "4" and "5" and sent to the apply-return screen. Nothing shown here
     * sets it back to false.
     */
    private boolean isReceive = false;
    /**
     * Data kept from the last initNetData call and forwarded to the evaluation screen for status
     * "4".
     */
    private Data turnData;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_order_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        tvTitle.setText(getString(R.string.u_order_details_title));
        // initData only reads extras and creates presenters and empty lists; nothing in this
        // method triggers a fetch.
        initData();
    }

    private void initData() {
        mOrderId = getIntent().getStringExtra("orderId");
        afterId = getIntent().getStringExtra("afterId");
        controller = new OrderDetailPresenter(this);
        myOrdersController = new OrderPresenter(this);
        pointController = new PointToMoneyPresenter(this);
        mList = new ArrayList<>();
        orderList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches only when the static flag has been set. The controller null check covers a
        // resume before initData has run.
        if (controller != null && mIsNeedUpdate) {
            controller.fetchVehiclePartOrderDetail(mOrderId);

            // Cleared right after the request, so later resumes do not refetch until the flag is
            // set again.
            mIsNeedUpdate = false;
        }
    }

    /**
     * Error state: hides the content and shows the empty area with the reload control and a
     * network error message. Pressing reload goes through onClick.
     */
    public void initErrorShow() {
        scData.setVisibility(View.GONE);
        llEmptyStatus.setVisibility(View.VISIBLE);
        llReload.setVisibility(View.VISIBLE);
        tvStatus.setText(getString(R.string.net_error));
    }

    public void initNetData(OrderDetailRoot root, Data turnData) {
        // A null root leaves every view as it was.
        if (root == null || root.equals("")) {
            return;
        }
        this.turnData = turnData;
        scData.setVisibility(View.VISIBLE);
        llEmptyStatus.setVisibility(View.GONE);
        // Status codes are strings "1" to "5". The same value is kept in orderStatus for onClick.
        orderStatus = root.getOrder().getStatus();
        dealButton(orderStatus);



        tvOrderNum.setText(root.getOrder().getId());
        // Concatenating a null field yields the text "null", which the next line strips.
        String s = root.getOrderDelivery().getProvince() +
                root.getOrderDelivery().getCity() +
                root.getOrderDelivery().getRegion() + "\n" +
                root.getOrderDelivery().getDetail() + ","
                + root.getOrderDelivery().getReceiver() + ","
                + root.getOrderDelivery().getMobile();
        // Removes every occurrence of "null", so "AnullB" becomes "AB" when the city is missing.
        tvAdress.setText(s.replace("null", ""));
        // Amounts arrive as strings in the smallest unit and are divided by 100 before
        // FormatUtil.formatDouble formats them; for example "12345" becomes 123.45. A non-numeric
        // string makes Double.parseDouble throw.
        tvPayMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getFee()) / 100));

        // A missing used-point count is shown as 0 points.
        tvPointNum.setText((root.getUsedPoint() == null ? "0" : root.getUsedPoint()) + "积分");
        // The point discount is only written when the order's extra map carries it. Otherwise the
        // view keeps what it showed, possibly a value set through setPointMoney.
        if (root.getOrder() != null &&
                root.getOrder().getExtraMap() != null &&
                root.getOrder().getExtraMap().getPointDiscountMoney() != null)
            tvPointMoney.setText("- ￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getExtraMap().getPointDiscountMoney()) / 100));
        // Both the card count and card money views show the order discount.
        tvCardNum.setText("-￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getDiscount()) / 100));
        tvCardMoney.setText("-￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getDiscount()) / 100));
        tvPayMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getFee()) / 100));
        tvTotalMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getFee()) / 100));
        tvMoney.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getOriginFee()) / 100));
        tvShipFee.setText("￥ " + FormatUtil.formatDouble(Double.parseDouble(root.getOrder().getShipFee()) / 100));
        // Keeps the fee string undivided for the payment screen.
        fee = root.getOrder().getFee() + "";
        // Refilled in place because the goods adapter holds this list object.
        orderList.clear();
        orderList.addAll(root.getOrderItems());
        tvTime.setText(FormatUtil.stampToDate(root.getOrder().getCreatedAt()));
        // Invoice type "1" is personal, and the tax-number row is hidden. Any other type is shown
        // as company with its tax number.
        if (root.getOrderInvoice() != null) {
            if (root.getOrderInvoice().getInvoiceType().equals("1")) {
                tvBillType.setText("个人");
                llBill.setVisibility(View.GONE);
            } else {
                llBill.setVisibility(View.VISIBLE);
                tvBillType.setText("公司");
                tvBillNum.setText(root.getOrderInvoice().getOrgTaxNo());
            }
            tvBillTitle.setText(root.getOrderInvoice().getInvoiceTitle());
        }
        // The status reaches the adapter when it is created; a changed status rebuilds it, and
        // other calls just notify the existing adapter.
        initGoodAdapter(root.getOrder().getStatus());
        // The logistics list is rebuilt on every call. With no entries, a single placeholder row
        // is shown with an empty time and a "no logistics information" message, and the
        // full-logistics link is hidden.
        mList.clear();
        if (root.getExpressInfos() == null || root.getExpressInfos().equals("")) {
            ExpressInfos expressInfos = new ExpressInfos();
            expressInfos.setTime("");
            expressInfos.setContext("暂无物流信息");
            mList.add(expressInfos);
            llShowDetail.setVisibility(View.GONE);

        } else {
            if (root.getExpressInfos().size() > 0) {
                // Only the first four entries are shown here; for example, six entries give four
                // rows. The full list is reached through ll_show_detail, which opens
                // LogisticsActivity.
                if (root.getExpressInfos().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        mList.add(root.getExpressInfos().get(i));
                    }
                } else {

                    mList.addAll(root.getExpressInfos());
                }
                llShowDetail.setVisibility(View.VISIBLE);
            } else {
                ExpressInfos expressInfos = new ExpressInfos();
                expressInfos.setTime("");
                expressInfos.setContext("暂无物流信息");
                mList.add(expressInfos);
                llShowDetail.setVisibility(View.GONE);
            }
        }

        // Creates the logistics adapter once and only notifies it later. This works because mList
        // keeps the same object.
        initLogisticAdapter();
    }

    /**
     * Shows an amount in the smallest unit as a negative price, for example "500" as 5.00 after
     * division. It is public, so other code can set the point discount.
     */
    public void setPointMoney(String fee) {
        tvPointMoney.setText("- ￥ " + FormatUtil.formatDouble(Double.parseDouble(fee) / 100));
    }

    /**
     * Maps the status code to button labels and visibility: "1" pay plus cancel, "2" hides the
     * bar, "3" view logistics, "4" evaluate, "5" view evaluation, and anything else hides the bar.
     * The onClick routing for btn_confirm_receive uses the same codes.
     */
    private void dealButton(String s) {
        if (s.equals("1")) {
            llNext.setVisibility(View.VISIBLE);
            btEvaluateInfo.setText("取消");
            btEvaluateInfo.setVisibility(View.VISIBLE);
            tvNext.setText("去付款");
            tvNext.setVisibility(View.VISIBLE);

        } else if (s.equals("2")) {
            llNext.setVisibility(View.GONE);
            tvNext.setText("退款");
            btEvaluateInfo.setVisibility(View.GONE);

        } else if (s.equals("3")) {
            llNext.setVisibility(View.VISIBLE);
            tvNext.setText("查看物流");
            tvNext.setVisibility(View.VISIBLE);

            btEvaluateInfo.setVisibility(View.GONE);

        } else if (s.equals("4")) {
            // Statuses "4" and "5" mark the order as received for later return applications.
            isReceive = true;
            llNext.setVisibility(View.VISIBLE);
            tvNext.setText("去评价");
            tvNext.setVisibility(View.VISIBLE);
            btEvaluateInfo.setVisibility(View.GONE);
            btEvaluateInfo.setText("评价");

        }else if (s.equals("5")) {
            isReceive = true;
            llNext.setVisibility(View.VISIBLE);
            tvNext.setText("查看评价");
            tvNext.setVisibility(View.VISIBLE);
            btEvaluateInfo.setText("查看评价");
            btEvaluateInfo.setVisibility(View.GONE);
        }  else {
            llNext.setVisibility(View.GONE);
        }
    }

    private void initGoodAdapter(final String status) {
        // With no items, no adapter is created or notified, so the goods list keeps its previous
        // state.
        if (orderList.size() > 0) {
            // The adapter and its click listener are built again only when the status changes;
            // positions index into orderList as it stands at click time.
            if (goodsAdapter == null || !status.equals(goodsStatus)) {
                goodsAdapter = new OrderDetailAdapter(this, orderList, status, new OrderDetailAdapter.OnItemClickListener() {
                    @Override
                    public void onItemListener(View view, int position) {
                        Intent intent = new Intent();
                        // Reads the item at click time, so it reflects the latest refill of
                        // orderList.
                        OrderItems orderItems = orderList.get(position);
                        switch (view.getId()) {
                            case R.id.tv_return_money:
                                //只退款
                                if (orderItems.getOrderAftermarketId() == null || orderItems.getOrderAftermarketId().equals("")) {
                                    intent.putExtra("orderId", mOrderId);
                                    intent.putExtra("itemId", orderList.get(position).getId());
                                    intent.putExtra("fee", orderList.get(position).getOriginFee());
                                    intent.putExtra("isReceive",isReceive);
                                    intent.setClass(OrderDetailsActivity.this, ApplyReturnActivity.class);
                                    startActivity(intent);
                                } else {
                                    // For an existing record, status "0" opens the confirm screen
                                    // with no extras and "4" does nothing. Any other status opens
                                    // the refund progress screen with the after-sales id.
                                    if (orderItems.getAftermarketStatus().equals("0")) {

                                        intent.setClass(OrderDetailsActivity.this, ReturnConfirmActivity.class);
                                        startActivity(intent);
                                    } else if (!orderItems.getAftermarketStatus().equals("4"))

                                    {
                                        intent.putExtra("afterId", orderItems.getOrderAftermarketId());
                                        intent.setClass(OrderDetailsActivity.this, ReturnMoneyActivity.class);
                                        startActivity(intent);
                                    }
                                }
                                break;
                            case R.id.tv_return_good:
                                //退货退款
                                if (orderItems.getOrderAftermarketId() == null ||orderItems.getOrderAftermarketId().equals("") ) {
                                    intent.putExtra("orderId", mOrderId);
                                    intent.putExtra("itemId", orderList.get(position).getId());
                                    intent.putExtra("applyType", 1);
                                    intent.putExtra("fee", orderList.get(position).getOriginFee());
                                    intent.putExtra("isReceive",isReceive);
                                    intent.setClass(OrderDetailsActivity.this, ApplyReturnActivity.class);
                                    startActivity(intent);
                                } else {
                                    // For an existing record, "0" opens the confirm screen, "1"
                                    // opens the goods-return screen, "4" does nothing, and other
                                    // statuses open the return detail screen. Each screen except
                                    // the confirm screen receives the after-sales id.
                                    if (orderItems.getAftermarketStatus().equals("0")) {
                                        intent.setClass(OrderDetailsActivity.this, ReturnConfirmActivity.class);
                                        startActivity(intent);

                                    }  else if (orderItems.getAftermarketStatus().equals("1")) {
                                        intent.putExtra("afterId", orderItems.getOrderAftermarketId());

                                        intent.setClass(OrderDetailsActivity.this, ApplyReturnGoodActivity.class);
                                        startActivity(intent);
                                    } else if (!orderItems.getAftermarketStatus().equals("4")) {
                                        intent.putExtra("afterId", orderItems.getOrderAftermarketId());
                                        intent.setClass(OrderDetailsActivity.this, ReturnDetailActivity.class);
                                        startActivity(intent);
                                    }
                                }
                                break;
                        }

                    }
                });
                goodsStatus = status;
                lvGoods.setAdapter(goodsAdapter);
            } else {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initLogisticAdapter() {
        if (adapter == null) {
            adapter = new LogisticsAdapter(this, mList);
            lvLogisitcs.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the back and right toolbar icons, reload, logistics link, main action, invoice
     * toggle and cancel buttons.
     */
    @OnClick({R.id.iv_left, R.id.ll_reload, R.id.iv_right, R.id.ll_show_detail, R.id.btn_confirm_receive, R.id.iv_show_invoice,R.id.bt_evaluate_info})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_reload:
                // Both the content and the error area are hidden while reloading. initNetData or
                // initErrorShow makes one of them visible again.
                scData.setVisibility(View.GONE);
                llEmptyStatus.setVisibility(View.GONE);

                controller.fetchVehiclePartOrderDetail(mOrderId);
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.ll_show_detail:
                Intent intent = new Intent();
                intent.putExtra("orderId", mOrderId);
                intent.setClass(this, LogisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_confirm_receive:
                Intent intent2 = new Intent();

                // Routes by the status last loaded: "1" pays, "3" shows logistics, "4" evaluates
                // and "5" shows the evaluation. Status "2" and unknown values do nothing.
                if (orderStatus.equals("1")) {
                    // The payment screen takes a list of order ids; here it holds just this order,
                    // along with the raw fee string.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mOrderId);
                    intent2.putStringArrayListExtra("list", list);
                    intent2.putExtra("fee", fee);
                    intent2.setClass(this, PayModeActivity.class);
                    startActivity(intent2);
                } else if (orderStatus.equals("3")) {
                    tvNext.setText("查看物流");


                    intent2.putExtra("orderId", mOrderId);
                    intent2.setClass(this, LogisticsActivity.class);
                    startActivity(intent2);
                } else if (orderStatus.equals("4")) {

                    intent2.putExtra("OrderList",turnData);
                    intent2.setClass(this, EvaluateOrderActivity.class);
                    startActivity(intent2);

                } else if (orderStatus.equals("5")) {
                    // The evaluation detail screen takes the id as a long. mOrderId must be a
                    // decimal number here, or parseLong throws NumberFormatException.
                    intent2.putExtra("orderId",Long.parseLong(mOrderId));
                    intent2.setClass(this, EvaluateOrderDetailsActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.iv_show_invoice:
                // Toggles the invoice block and swaps the icon between expand and close.
                if (mIsInvoiceShow) {
                    mIsInvoiceShow = false;
                    llInvoice.setVisibility(View.GONE);
                    ivShowInvoice.setImageResource(R.drawable.dt_icon_expand);


                } else {
                    mIsInvoiceShow = true;
                    llInvoice.setVisibility(View.VISIBLE);
                    ivShowInvoice.setImageResource(R.drawable.dt_icon_close);
                }
                break;
            case R.id.bt_evaluate_info:
                showSelectDialog();
                break;
        }

    }

    public void showSelectDialog() {
        // A new dialog is built on each call and stored in selectDialog so its listener can
        // dismiss it.
        selectDialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_give_up_order, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        // Sends the cancel request, closes the dialog and shows a loading
                        // indicator while the request is pending.
                        myOrdersController.cancelOrder(mOrderId);
                        selectDialog.dismiss();
                        showLoadDialog();
                        break;
                    case R.id.tv_cancel:
                        selectDialog.dismiss();
                        break;
                }
            }
        });

        selectDialog.show();
    }

    /**
     * Shows a toast and closes the screen once the order is cancelled.
     */
    public void cancelSuccess() {
        Tools.showToast("取消成功");
        finish();
    }

    /**
     * Keeps the screen open and only calls dissMissDialog, so the user can try again.
     */
    public void cancelFail() {
        dissMissDialog();
    }
}
