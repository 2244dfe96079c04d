/*
 * Shows the online contract screen: initView sets a fixed title, and the body is whatever the
 * dt_u_activity_online_contract layout holds.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;

/**
 * 在线合同
 */

public class OnlineContractActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;


    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_online_contract;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        tvTitle.setText("《在线合同》");
    }
}
