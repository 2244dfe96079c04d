/*
 * Shows version information. initData sets the title and asks VersionPresenter to query the
 * version, and onSuccess fills the name and introduction views from the result. The back icon
 * finishes the screen and the right icon opens the base class menu.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspFuction;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.VersionPresenter;

/**
 * @desc 版本
 */

public class NewFunctionActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_type_name)
    MicrosoftYaHeiUIBoldTextView tvTypeName;

    private VersionPresenter controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_h_activity_webview;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        initData();
    }

    private void initData() {
        tvTitle.setText("版本信息");
        controller = new VersionPresenter(this);

        controller.queryVersion();
    }

    /**
     * Updates the views only when the result, its inner result and that object's name are all
     * present and the name is non-empty; otherwise the views stay as they were laid out.
     */
    public void onSuccess(RspFuction result) {
        if (result != null && result .getResult()!= null && !TextUtils.isEmpty(result.getResult().getName())) {
            tvType.setText(result.getResult().getName());
            tvTypeName.setText(result .getResult().getIntroduce());
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

}
