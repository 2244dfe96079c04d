/*
 * First step of a password reset: shows the stored account, takes a password, and asks
 * MobileVerifyController to verify the pair. The get-code button checks that the account is a
 * mobile number and the password is not empty before it animates and sends the request.
 * verifySuccess opens ResetPasswordConfirmActivity and closes this screen. The public static field
 * lets other classes reach the live instance.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.MobileVerifyController;

public class ResetPasswordActivity extends BaseActivity {
    /**
     * Holds the latest instance. It is overwritten on every initView and cleared in onDestroy.
     */
    public static ResetPasswordActivity resetPasswordActivity;

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_reset_account)
    SofiaProTextView etAccount;
    @BindView(R.id.et_reset_pwd)
    SofiaProEditText etPwd;

    private MobileVerifyController controller;
    @BindView(R.id.btn_get_code)
    AnimatedTextView btCode;


    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_reset_password;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        resetPasswordActivity = this;
        tvTitle.setText(getResources().getString(R.string.u_reset_password_title));
        // A missing "account" preference gives an empty account, which fails the mobile-number
        // check on the button.
        etAccount.setText(SharedPreferencesUtil.getString("account", ""));
        controller = new MobileVerifyController(this);
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_get_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_get_code:
                String account = etAccount.getText().toString();
                String password = etPwd.getText().toString();
                // Each failed check shows one toast and breaks out of the switch before the button
                // animation starts or a request is sent.
                if (!FormatUtil.isMobilePhone(account)) {
                    MyToast.showMsg(ResetPasswordActivity.this, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    MyToast.showMsg(ResetPasswordActivity.this, "密码不能为空");
                    break;
                }
                btCode.startAnimation();
                controller.verifyMobileByPassword(account, password);
                break;
            default:
                break;
        }
    }

    /**
     * Finishing here means backing out of the confirm screen does not return to this step.
     */
    public void verifySuccess() {
        startActivity(new Intent(this, ResetPasswordConfirmActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so destroying an
        // older instance cannot null out a newer one.
        if (resetPasswordActivity == this) {
            resetPasswordActivity = null;
        }
    }
}
