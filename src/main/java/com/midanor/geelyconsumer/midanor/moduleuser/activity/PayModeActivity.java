/*
 * Lets the user pick how to pay for the orders passed in the launching intent, asks the presenter
 * for payment data, and reacts to the result the payment SDK reports. initData fills a two-row
 * choice list with the first row checked, and the list's click handler keeps one row checked,
 * which getPayWay reads when the pay button is tapped. pay hands order info to SecurePayHelper
 * together with mHandler, and mHandler then either opens PaySuccessActivity or swaps the content
 * for the failure panel. Whether that panel is visible also decides if back closes the screen at
 * once or asks for confirmation first.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.PayModePresenter;
import com.midanor.geelyconsumer.midanor.moduleuser.adapter.PayModeAdapter;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PayModeBean;
import com.secure.pay.SecurePayHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayModeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.ll_net_error)
    RelativeLayout llNetError;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.btn_pay_again)
    AnimatedTextView btPayAgain;
    @BindView(R.id.tv_fee)
    SofiaProTextView tvFee;
    @BindView(R.id.lv_pay_way)
    NoScrollListView lvPayWay;
    @BindView(R.id.btn_pay)
    AnimatedTextView btnPay;
    @BindView(R.id.ll_data)
    ScrollView scData;
    /**
     * Rows of the choice list. The adapter is built on this same list, so changing a row's check
     * flag and then calling notifyDataSetChanged is how a selection reaches the screen.
     */
    private List<PayModeBean> mList;
    private PayModeAdapter adapter;
    /**
     * Gate for the pay button. It is set true in initData because a row is checked from the start,
     * and set again on every row click.
     */
    private boolean mIsSelect=false;
    private PayModePresenter controller;
    private String fee ;
    /**
     * Message code that handleMessage matches to recognise a payment result; the same value is
     * handed to SecurePayHelper.pay.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int  apliyPay =0 ;
    private int mPayType = 1;
    /**
     * String list read from the intent extra "list"; each pay tap sends a fresh copy of it to the
     * presenter.
     */
    private ArrayList<String> orderList;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_pay_mode;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_pay_mode_title));
        initData();
        initListener();
    }

    private void initData(){
        mList = new ArrayList<>();
        controller = new PayModePresenter(this);
        orderList=getIntent().getStringArrayListExtra("list");
        fee=getIntent().getStringExtra("fee");
        if(fee!=null&&!fee.equals("")){
            // The extra is divided by 100 before formatting, so "12345" is formatted from 123.45.
            // A missing or empty extra leaves the fee view as the layout set it, and a non-numeric
            // one makes parseDouble throw.
            tvFee.setText("￥  "+FormatUtil.formatDouble(Double.parseDouble(fee)/100));
        }
        // Each row carries a label, its initial check state and the pay type code that getPayWay
        // appends. The first row starts checked so a pay tap works without any prior selection.
        mList.add(new PayModeBean("支付宝",true,"13"));
        mList.add(new PayModeBean("银行卡",false,"2"));
        mIsSelect=true;
        // Reuses an existing adapter so a repeat call only refreshes the list instead of attaching
        // a second adapter.
        if(adapter==null) {
            adapter = new PayModeAdapter(this, mList);
            lvPayWay.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }

    private void initListener(){

        lvPayWay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch clears every row and then checks the tapped one, so at most one row
                // is checked at any time.
                switch (position){
                    case 0:
                            resetList();
                            mList.get(position).setCheck(true);
                            mIsSelect=true;
                        break;
                    case 1:
                            resetList();
                            mIsSelect=true;
                            mList.get(position).setCheck(true);
                        break;
                    case 2:
                            resetList();
                            mIsSelect=true;
                            mList.get(position).setCheck(true);
                        break;
                }
                // Without this the check marks on screen would not follow the changed flags.
                adapter.notifyDataSetChanged();
            }
        });


    }

    private void resetList(){
        for(int i=0;i<mList.size();i++) {
            mList.get(i).setCheck(false);
        }

    }

    @OnClick({R.id.iv_right,
            R.id.iv_left,
            R.id.btn_pay,
            R.id.btn_pay_again,
            R.id.tv_agreement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.btn_pay:
        // The button animation starts first. A copy of the order list then goes to the presenter
        // with the pay way built from the checked row.
        if(mIsSelect){
                btnPay.startAnimation();
                ArrayList<String> list = new ArrayList<>();
                list.addAll(orderList);
                controller.requestPayUrl(list,getPayWay());
    }else {
            showToast("请选择支付方式！");
            }
                break;
            case R.id.btn_pay_again:
                // Only returns the layout to the choice list and its title; nothing is requested
                // until pay is tapped again.
                btPayAgain.startAnimation();
                scData.setVisibility(View.VISIBLE);
                llNetError.setVisibility(View.GONE);
                llReload.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.u_pay_mode_title));
                break;

        }
    }

    /**
     * Builds a fixed prefix, a hyphen and the checked row's pay type, so with the second row
     * checked the result ends in "-2". If several rows were checked the last one would win, and
     * with none checked the empty string is returned.
     */
    private String getPayWay(){
        String payWay ="";
        if(mList.size()>0){
            for(int i=0;i<mList.size();i++){
                if(mList.get(i).isCheck()){
                    payWay="连连APP支付-"+mList.get(i).getPayType();
                }
            }
        }
        return payWay;
    }
    /**
     * 调用SDK支付
     */
    public void pay(String orderInfo) {
        // mHandler and SDK_PAY_FLAG go with the order info so the result can be handled below,
        // where only messages whose what equals SDK_PAY_FLAG are acted on.
        SecurePayHelper.pay(this,mHandler,orderInfo,SDK_PAY_FLAG,mPayType);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (msg.what == SDK_PAY_FLAG) {
                        // A null or empty result object counts as a failure. So does any exception
                        // while reading ret_code and ret_msg, such as a missing key. All three
                        // failure routes show the same panel with the failure title.
                        if (msg.obj != null&&((JSONObject)msg.obj).length()!=0) {
                            String result = msg.obj.toString();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String retCode = jsonObject.getString("ret_code");
                                String retMsg = jsonObject.getString("ret_msg");
                                // ret_code 为 0000 表示支付成功
                                if (retCode != null && retCode.equals("0000")) {
                                    // Finishing after starting the success screen takes this
                                    // screen off the back stack, so back from the success screen
                                    // does not return here.
                                    Intent intent=new Intent();
                                    intent.setClass(PayModeActivity.this,PaySuccessActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    tvTitle.setText("支付失败");
                                    if(!TextUtils.isEmpty(retMsg)){
                                        showToast(retMsg);
                                    }
                                    // Showing the error panel and hiding the scroll view is also
                                    // what makes onBackPressed close the screen without the
                                    // dialog.
                                    llNetError.setVisibility(View.VISIBLE);
                                    llReload.setVisibility(View.VISIBLE);
                                    scData.setVisibility(View.GONE);
                                }
                            }catch (Exception e){
                                tvTitle.setText("支付失败");
                                llNetError.setVisibility(View.VISIBLE);
                                llReload.setVisibility(View.VISIBLE);
                                scData.setVisibility(View.GONE);
                            }
                        }else {
                            tvTitle.setText("支付失败");
                            llNetError.setVisibility(View.VISIBLE);
                            llReload.setVisibility(View.VISIBLE);
                            scData.setVisibility(View.GONE);

                        }
                    }
                    break;
                }
                default:
                    break;
            }

        };
    };
    private SelectDialog selectDialog;
    /**
     * Builds a new dialog on each call. Sure closes the whole screen; cancel only dismisses the
     * dialog.
     */
    public void showSelectDialog() {
        selectDialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_give_up_pay, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        finish();
                        break;
                    case R.id.tv_cancel:
                        selectDialog.dismiss();
                        break;
                }
            }
        });
        selectDialog.show();
    }

    @Override
    public void onBackPressed() {
        // While the failure panel is up, back closes the screen directly. Otherwise the user must
        // first confirm giving up the payment.
        if(llNetError.getVisibility()==View.VISIBLE){
            finish();
        }else{
            showSelectDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result message so handleMessage cannot touch views or start the success
        // screen after the activity is gone.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }

    }
}
