/*
 * Last input step of a password reset: reads the new password and its confirmation, checks them in
 * a fixed order, and passes the password to MobileVerifyController.resetPassword. verifySuccess
 * opens ResetPwdSuccessActivity and finishes this screen. A public static field holds the live
 * instance and is cleared only by that same instance in onDestroy.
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
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.YaHeiBoldEditTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.MobileVerifyController;

public class ResetPasswordConfirmActivity extends BaseActivity {
    /**
     * Holds the latest instance, overwritten on every initView and cleared in onDestroy.
     */
    public static ResetPasswordConfirmActivity activity;
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_reset_account)
    YaHeiBoldEditTextView etPwd;
    @BindView(R.id.et_reset_pwd)
    YaHeiBoldEditTextView etConfirmPwd;
    @BindView(R.id.btn_reset_pwd)
    AnimatedTextView btReset;

    private MobileVerifyController controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_reset_password_confirm;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        activity = this;
        tvTitle.setText(getString(R.string.u_reset_password_title));
        controller = new MobileVerifyController(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    @OnClick({R.id.iv_right, R.id.btn_reset_pwd, R.id.iv_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_reset_pwd:
                btReset.startAnimation();
                String password = etPwd.getText().toString();
                String confirmPassword = etConfirmPwd.getText().toString();
                // Checks run in order and the first failure shows one toast and stops: empty,
                // contains a space, FormatUtil.checkPassword, empty confirmation, mismatch. For
                // example, "abc 123" stops at the space check, and "abc123" with confirmation
                // "abc124" stops only at the mismatch.
                if (password == null || password.equals("")) {
                    MyToast.showMsg(ResetPasswordConfirmActivity.this, "请输入密码！");
                    break;
                }
                if (password.indexOf(" ") != -1) {
                    showToast("密码中不能包含空格");
                    break;
                }
                if (!FormatUtil.checkPassword(password)) {
                    showToast("6-16位，必须包含字母和数字!");
                    break;
                }

                if (confirmPassword == null || confirmPassword.equals("")) {
                    MyToast.showMsg(ResetPasswordConfirmActivity.this, "请输入确认密码！");
                    break;
                }

                // The confirmation is only checked for emptiness and equality; once it equals the
                // password, it has passed the same format checks.
                if (!password.equals(confirmPassword)) {
                    MyToast.showMsg(ResetPasswordConfirmActivity.this, "两次输入密码不同！");
                    break;
                }
                controller.resetPassword(password);
                break;
            default:
                break;
        }
    }

    public void verifySuccess() {
        startActivity(new Intent(this, ResetPwdSuccessActivity.class));
        finish();
    }
}
