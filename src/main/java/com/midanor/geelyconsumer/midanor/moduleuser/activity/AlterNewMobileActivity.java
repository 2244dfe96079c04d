/*
 * Collects a new mobile number and an SMS code and submits the change. The get-code label checks
 * the number with FormatUtil.isMobilePhone and asks RegisterPresenter to send a code. The next
 * button checks the number and the code, then calls MobileController.resetMobile. startTime,
 * getCodeError and verifySuccess are public for outside code that holds this activity. startTime
 * runs a 60-second countdown on the get-code label, getCodeError re-enables that label, and
 * verifySuccess opens AlterMobileSuccessActivity. onDestroy cancels any timer that is still
 * running.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.MobileController;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.RegisterPresenter;

public class AlterNewMobileActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_get_code)
    MicrosoftYaHeiUIBoldTextView tvGetCode;
    @BindView(R.id.et_phone_num)
    SofiaProEditText etMobile;
    @BindView(R.id.et_phone_code)
    SofiaProEditText etCode;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;

    /**
     * Holds only the most recent timer so onDestroy can cancel it; each startTime call replaces
     * the reference.
     */
    private CountDownTimer mCountDownTimer;
    private RegisterPresenter registerController;
    private MobileController controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_alter_new_mobile;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.u_alter_mobile_change));

        registerController = new RegisterPresenter(AlterNewMobileActivity.this);
        controller = new MobileController(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_get_code, R.id.btn_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_get_code:
                // Trimming turns an input of only spaces into an empty string, so it hits the
                // empty-number toast.
                String mobile = etMobile.getText().toString().trim();
                if (mobile == null || mobile.equals("")) {
                    showToast("号码不能为空");
                    return;
                }
                if(!FormatUtil.isMobilePhone(mobile)){
                    showToast("输入正确的手机号！");
                    return;
                }
                // Also passes the code field's current text, untrimmed.
                registerController.sendSmsCaptcha(mobile, etCode.getText().toString());
                break;
            case R.id.btn_next:
                // The animation starts before validation, so it also plays when one of the toasts
                // below returns early.
                btNext.startAnimation();
                String mobile1 = etMobile.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if(mobile1 == null || mobile1.equals("")){
                    showToast("号码不能为空");
                    return;
                }
                if(!FormatUtil.isMobilePhone(mobile1)){
                    showToast("输入正确的手机号！");
                    return;
                }
                // Only presence is checked; no length or digit check is made on the code here.
                if(code == null || code.equals("")){
                    showToast("验证码不能为空！");
                    return;
                }
                controller.resetMobile(mobile1, code);
                break;
        }
    }

    public void startTime() {
        tvGetCode.setEnabled(false);
        // The timer runs 60 * 1000 = 60000 ms in total and ticks every 1000 ms, and the label
        // stays disabled until onFinish.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42500 ms left shows as 42 followed by the seconds
                // suffix.
                tvGetCode.setText(millisUntilFinished / 1000 + "秒");
                tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
            }

            @Override
            public void onFinish() {
                // This is the same end state as getCodeError: retry text, label enabled, and the
                // interactiveRed color.
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
            }
        }.start();
    }

    /**
     * Restores the label without waiting for the countdown, but it does not cancel
     * mCountDownTimer, so a running timer keeps ticking.
     */
    public void getCodeError() {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed; the null check covers screens where startTime never ran.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void verifySuccess() {
        startActivity(new Intent(this, AlterMobileSuccessActivity.class));
        // Finishing removes this screen, so back from the success screen cannot land on it.
        finish();
    }
}
