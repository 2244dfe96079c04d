/*
 * Entry screen for after-sales service on one order item. It reads orderId and itemId from the
 * launching Intent, sends them as a Gson-serialized ApplyReturn to
 * ReturnServiceController.getReturnDetail, and offers refund and goods-return options that open
 * ApplyReturnActivity. initView runs initData before loadData because loadData reads the ids and
 * the controller that initData sets.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.ApplyReturn;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ReturnServiceController;
import com.google.gson.Gson;

/**
 *
 * 创建或选择售后服务
 */
public class ReturnAndServiceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    /**
     * Both ids come straight from Intent extras and are null when the launching Intent did not
     * supply them; loadData checks for that before using them.
     */
    private String orderId;
    private String itemId;
    private ReturnServiceController controller;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_return_and_service;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
        loadData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.u_return_service_title));
        orderId = getIntent().getStringExtra("orderId");
        itemId = getIntent().getStringExtra("itemId");
        controller = new ReturnServiceController(this);
    }

    private void loadData() {
        // The request is sent only when both ids are non-null and non-empty; otherwise a toast is
        // shown and no request is made.
        if (orderId!=null&&!orderId.equals("")&&itemId!=null&&!itemId.equals("")){
            controller.getReturnDetail(new Gson().toJson(getApply()));
        }else {
            showToast("信息错误！");
        }
    }

    /**
     * Only the order id and the order item id are set on the request body built here.
     */
    private ApplyReturn getApply() {
        ApplyReturn ar=new ApplyReturn();
        ar.setOrderId(orderId);
        ar.setOrderItemId(itemId);
        return ar;
    }

    /**
     * One handler serves all four clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_right, R.id.iv_left, R.id.ll_return_money, R.id.ll_return_goods})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_return_money://退款
                // This branch and the goods-return branch below both pass orderId on to the
                // same screen.
                Intent intent=new Intent();
                intent.putExtra("orderId",orderId);
                intent.setClass(ReturnAndServiceActivity.this, ApplyReturnActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_return_goods://退货
                startActivity(new Intent(ReturnAndServiceActivity.this, ApplyReturnActivity.class).putExtra("orderId",orderId));
                break;
        }
    }
}
