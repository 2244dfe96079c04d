/*
 * Drives a password-reset screen: the user enters an account that must be an email or a mobile
 * number, requests a verification code, then submits the code with a new password typed twice.
 * Input checks happen here, and the network work goes to an AuthenticationController built with
 * this activity in initData. The public methods startTime, error, showError and turnToNextActivity
 * are the entry points that update the screen. A 60-second countdown locks the code button, error
 * unlocks it early, and success opens ResetPwdSuccessActivity and closes this screen.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.AuthenticationController;
import com.midanor.geelyconsumer.midanor.view.CustomStatusView;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.statusView)
    CustomStatusView statusView;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_phone_num)
    SofiaProEditText etAccount;
    @BindView(R.id.et_phone_code)
    SofiaProEditText etCode;
    @BindView(R.id.et_new_pwd)
    SofiaProEditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    SofiaProEditText etConfirmPwd;
    @BindView(R.id.tv_get_code)
    MicrosoftYaHeiUIBoldTextView tvGetCode;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;

    private AuthenticationController controller;
    /**
     * Null until startTime first runs; each startTime call replaces it with a new running timer,
     * and error and onDestroy cancel whichever one is current.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_authentication;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.u_forget_pwd_second_title));
        // The controller must exist before any click handler runs, since getCode and verifyAccount
        // call it without a null check.
        controller = new AuthenticationController(this);
    }

    @OnClick({R.id.btn_next, R.id.iv_right, R.id.iv_left, R.id.tv_get_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_next:
                // The animation starts before validation, so it runs even when verifyAccount
                // rejects the input with a toast.
                btNext.startAnimation();
                verifyAccount();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    /**
     * Uses the trimmed account, and requests a code only when FormatUtil accepts it as an email or
     * a mobile number; otherwise it shows a toast.
     */
    private void getCode() {
        String account = etAccount.getText().toString().trim();
        if (FormatUtil.isEmail(account) || FormatUtil.isMobilePhone(account)) {
            controller.getCaptcha(account);
        } else {
            showToast("请输入正确的账号！");
        }
    }

    /**
     * 验证码倒计时
     */
    public void startTime() {
        tvGetCode.setEnabled(false);

        // Runs 60,000 ms with a tick every 1,000 ms, and the button stays disabled until onFinish
        // restores the retry label.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the remainder, e.g. with 42,300 ms left the label shows
                // 42 followed by the seconds suffix.
                tvGetCode.setText(millisUntilFinished / 1000 + "秒");

            }

            @Override
            public void onFinish() {

                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    public void error() {
        // The timer exists only after startTime, so it may still be null here; cancelling stops
        // onTick from overwriting the retry label set below.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
    }

    /**
     * 校验输入并重置密码
     */
    private void verifyAccount() {
        String account = etAccount.getText().toString();
        String code = etCode.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();

        // Checks run in a fixed order and only the first failure is shown: account format, code,
        // password present, no spaces, FormatUtil.checkPassword, confirmation present, then
        // equality; resetPassword is reached only when all of them pass.
        if (!FormatUtil.isEmail(account) && !FormatUtil.isMobilePhone(account)) {
            showToast("请输入正确的账号！");
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空！");
        } else if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入密码！");
        } else if (newPwd.contains(" ")) {
            showToast("密码中不能包含空格");
        } else if (!FormatUtil.checkPassword(newPwd)) {
            showToast("6-16位，必须包含字母和数字!");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showToast("请确认密码");
        } else if (!newPwd.equals(confirmPwd)) {
            showToast("两次输入密码不一致！");
        } else {
            controller.resetPassword(account, code, newPwd);
        }
    }

    public void showError(String message) {
        showToast(message);
    }

    public void turnToNextActivity() {
        startActivity(new Intent(AuthenticationActivity.this, ResetPwdSuccessActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from calling setText on the views of a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();//强行结束倒计时
        }
    }
}
