/*
 * Lets the user confirm the current mobile number with the account password before choosing a new
 * one. initView takes the number from the launching intent's "mobile" extra, shows it, and creates
 * a MobileController that is given this activity. The next button sends the number and the typed
 * password to controller.verifyMobileByPassword. verifySuccess is public so outside code holding
 * this activity, such as that controller, can move the flow on to AlterNewMobileActivity.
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
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.MobileController;

public class AlterMobilePwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_phone_num)
    SofiaProTextView tvMobile;
    @BindView(R.id.et_phone_code)
    SofiaProEditText etPwd;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;

    /**
     * Starts empty, but initView overwrites it with the intent extra, which is null when the
     * launching intent has no "mobile" entry.
     */
    private String mobile = "";
    private MobileController controller;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_alter_mobile_pwd;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_alter_mobile_change));
        // getStringExtra returns null for a missing key; that null is then shown and later passed
        // to the controller as is.
        mobile = getIntent().getStringExtra("mobile");
        tvMobile.setText(mobile);
        controller = new MobileController(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.btn_next:
                // The button animation starts before the check below, so it also runs when the
                // empty-password toast returns early.
                btNext.startAnimation();
                // Only an exactly empty field is rejected; the password is not trimmed, so a field
                // holding only spaces is sent on.
                if(etPwd.getText().toString() == null || etPwd.getText().toString().equals("")){
                    showToast("密码不能为空！");
                    return;
                }
                controller.verifyMobileByPassword(mobile, etPwd.getText().toString());
                break;
        }
    }

    public void verifySuccess() {
        startActivity(new Intent(this, AlterNewMobileActivity.class));
        // Finishing here means going back from the new-number screen does not return to this
        // password step.
        finish();
    }
}
