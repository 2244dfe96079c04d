/*
 * Collects a new password and its confirmation, checks them, then starts the button animation and
 * opens ResetPwdSuccessActivity. ReservedPresenter is created in initData. showError lets outside
 * code put a message in the status view.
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
import com.midanor.geelyconsumer.midanor.moduleuser.controller.ReservedPresenter;
import com.midanor.geelyconsumer.midanor.view.CustomStatusView;
import com.midanor.geelyconsumer.midanor.view.StatusView;

/** 
 * @desc 设置新密码
 */

public class NewPwdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_phone_num)
    SofiaProEditText etNewPwd;
    @BindView(R.id.et_phone_code)
    SofiaProEditText etConPwd;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;
    @BindView(R.id.statusView)
    CustomStatusView statusView;

    private ReservedPresenter controller;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_new_pwd;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.u_forget_pwd_second_title));
        controller = new ReservedPresenter(this);
    }

    @OnClick({R.id.iv_right, R.id.iv_left, R.id.btn_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_next:
                resetPwd();
                break;
            default:
                break;
        }
    }

    private void resetPwd() {
        // Both entries are trimmed, so surrounding spaces are ignored and a value made only of
        // spaces counts as empty.
        String pwd = etNewPwd.getText().toString().trim();
        String conPwd = etConPwd.getText().toString().trim();
        // The checks run in order: new password present, confirmation present, then the two equal.
        // The first failure shows its toast and returns.
        if (pwd == null || pwd.equals("")) {
            showToast("请输入新的密码");
            return;
        }
        if (conPwd == null || conPwd.equals("")) {
            showToast("请确认密码");
            return;
        }
        // Example: "abc" and "abc " pass, because trimming makes them equal, while "abc" and "abd"
        // stop here.
        if (!pwd.equals(conPwd)) {
            showToast("两次密码不一致");
            return;
        }
        btNext.startAnimation();
        startActivity(new Intent(NewPwdActivity.this, ResetPwdSuccessActivity.class));
    }

    /**
     * Puts the given message in the status view and sets the view to the COMPLETE status.
     */
    public void showError(String msg) {
        statusView.setMsg(msg);
        statusView.setStatus(StatusView.Status.COMPLETE);
    }
}
