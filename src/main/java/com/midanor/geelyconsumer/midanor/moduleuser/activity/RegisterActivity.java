/*
 * Runs the account sign-up form in two modes, phone or email, chosen by isRegisterByPhone, which
 * the switch link flips along with the visible input block. A tap on the register button checks
 * the current mode's fields in a fixed order and toasts the first problem found. Only when every
 * check passes are the values handed to the RegisterPresenter made in initView. The captcha button
 * uses the same flag to pick SMS or email. startTime, getCodeError and turnToNextActivity are
 * public and not called here; they drive the captcha countdown and the move to the success screen
 * for code that holds this activity.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.FormatUtil;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.NoScrollListView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.adapter.SelectCountryAdapter;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.RegisterPresenter;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {
    /**
     * Sent as the tag on both captcha requests in getCaptcha.
     */
    private static String TAG = "Register";
    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.et_user_name)
    SofiaProEditText etUserName;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.tv_get_code)
    MicrosoftYaHeiUIBoldTextView tvGetCode;
    @BindView(R.id.no_sc_listview)
    NoScrollListView noScListView;
    @BindView(R.id.et_phone_num)
    SofiaProEditText etPhoneNum;
    @BindView(R.id.et_email)
    SofiaProEditText etEmail;
    @BindView(R.id.et_phone_code)
    SofiaProEditText etCode;
    @BindView(R.id.et_invite_code)
    SofiaProEditText etInviteCode;
    @BindView(R.id.et_set_pwd)
    SofiaProEditText etSetPwd;
    @BindView(R.id.et_confirm_pwd)
    SofiaProEditText etConfirmPwd;
    @BindView(R.id.btn_anim_register)
    AnimatedTextView btRegister;
    @BindView(R.id.tv_take_register_away)
    TextView tvWay;
    @BindView(R.id.divider_line)
    View vLine;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_show_conditions)
    CheckBox cbConditions;
    @BindView(R.id.tv_conditions)
    TextView tvConditions;
    private SelectCountryAdapter adapter;
    private RegisterPresenter controller;

    /**
     * Starts true, so phone validation and the SMS captcha apply until the switch link is tapped.
     */
    private boolean isRegisterByPhone = true;

    /**
     * Kept so onDestroy can cancel it; startTime assigns a new timer on every call.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_register;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.u_register_title);
        // The presenter receives this activity. It must exist before any click reaches getCaptcha
        // or the register branch, which use it without a check.
        controller = new RegisterPresenter(this);
    }

    @OnItemClick(R.id.no_sc_listview)
    void onItemClick() {

        // Undoes setAdapter by hiding the dropdown and its divider again.
        noScListView.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_anim_register, R.id.tv_get_code, R.id.tv_conditions, R.id.tv_title, R.id.et_country, R.id.iv_right, R.id.iv_left, R.id.tv_take_register_away})
    public void onClick(View view) {
        // tv_title is wired to this method but has no case, so its taps fall to default.
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                getCaptcha();
                break;
            case R.id.tv_show_conditions: {
                String phone = etPhoneNum.getText().toString().trim();
                String password = etSetPwd.getText().toString().trim();
                String confirmPassword = etConfirmPwd.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String userName = etUserName.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String inviteCode = etInviteCode.getText().toString().trim();
                Intent intent = new Intent();
                intent.setClass(this, RegisterIdentityAndTremsActivity.class);
                if (isRegisterByPhone) {
                    if (phone == null || !FormatUtil.isMobilePhone(phone)) {
                        showToast("请输入正确的手机号码");
                    } else if (password == null || password.equals("")) {
                        showToast("密码不能为空");
                    }else if (!FormatUtil.checkPassword(password)) {
                        showToast("6-16位，必须包含字母和数字");
                    } else if (!password.equals(confirmPassword)) {
                        showToast("两次密码不同");
                    } else if (userName == null || userName.equals("")) {
                        showToast("名字不能为空");
                    } else {
                        intent.putExtra("account", phone);
                    }
                } else {
                    if (email == null || !FormatUtil.isEmail(email)) {
                        showToast("请输入正确的邮箱");
                    } else if (password == null || password.equals("")) {
                        showToast("密码不能为空");
                    }else if (!FormatUtil.checkPassword(password)) {
                        showToast("6-16位，必须包含字母和数字");
                    } else if (!password.equals(confirmPassword)) {
                        showToast("两次密码不同");
                    } else if (userName == null || userName.equals("")) {
                        showToast("名字不能为空");
                    } else {
                        intent.putExtra("account", email);
                    }
                }

                intent.putExtra("password", password);
                intent.putExtra("userName", userName);
                intent.putExtra("code", code);
                intent.putExtra("inviteCode", inviteCode);
                intent.putExtra("isRegisterByPhone", isRegisterByPhone);
                startActivity(intent);
                break;
            }
            case R.id.tv_conditions: {
                String path = AppConfig.h5BaseUrl + "/consumer/store/index.html?#/order-provisions";
                Intent intent = new Intent();
                intent.putExtra("url", path);
                intent.putExtra("from", 1);
                intent.setClass(this, BridgeActivity.class);
                startActivity(intent);
                // Disabled right after launching the terms page so a quick second tap cannot open
                // it again; onResume turns it back on when the user returns.
                tvConditions.setEnabled(false);
                break;
            }
            case R.id.btn_anim_register:
                // The animation starts before any check, so it also runs when validation below
                // stops with a toast.
                btRegister.startAnimation();
                // Text is read untrimmed, so a password with a leading or trailing space, such as
                // ' abc123', is caught by the space check instead of being silently cut.
                String phone = etPhoneNum.getText().toString();
                String password = etSetPwd.getText().toString();
                String confirmPassword = etConfirmPwd.getText().toString();
                String code = etCode.getText().toString();
                String userName = etUserName.getText().toString();
                String email = etEmail.getText().toString();
                String inviteCode = etInviteCode.getText().toString();
                if (isRegisterByPhone) {

                    // Only the first failing check shows a toast, and nothing is sent. Phone mode
                    // checks the user name first. For example, a filled name and valid phone with
                    // password 'abc 123' stop at the space check before checkPassword runs.
                    if (userName == null || userName.equals("")) {
                        showToast("用户名不能为空");
                    } else if (phone == null || !FormatUtil.isMobilePhone(phone)) {
                        showToast("请输入正确的手机号码");
                    } else if (password == null || password.equals("")) {
                        showToast("密码不能为空");
                    } else if (password.indexOf(" ") != -1) {
                        showToast("密码中不能包含空格");
                    } else if (!FormatUtil.checkPassword(password)) {
                        showToast("6-16位，必须包含字母和数字");
                    } else if (!password.equals(confirmPassword)) {
                        showToast("两次密码不同");
                    } else if (!cbConditions.isChecked()) {
                        showToast("请同意条款");
                    } else {
                        // The captcha and invite code are passed as typed, even when empty, since
                        // neither is validated here.
                        controller.registerByMobile(phone, password, code, inviteCode, userName, "PhoneRegister");
                    }
                } else {
                    // Email mode skips the phone check and tests the user name only after both
                    // passwords have passed.
                    if (email == null || !FormatUtil.isEmail(email)) {
                        showToast("请输入正确的邮箱");
                    } else if (password == null || password.equals("")) {
                        showToast("密码不能为空");
                    } else if (password.indexOf(" ") != -1) {
                        showToast("密码中不能包含空格");
                    } else if (!FormatUtil.checkPassword(password)) {
                        showToast("6-16位，必须包含字母和数字");
                    } else if (!password.equals(confirmPassword)) {
                        showToast("两次密码不同");
                    } else if (userName == null || userName.equals("")) {
                        showToast("名字不能为空");
                    } else if (!cbConditions.isChecked()) {
                        showToast("请同意条款");
                    } else {
                        if (inviteCode == null)
                            inviteCode = "";
                        // The email path sends no user name.
                        controller.registerByEmail(email, code, password, inviteCode, "EmailRegister");

                    }
                }

                break;
            case R.id.et_country:
                List<String> list = new ArrayList<String>();
                list.add("");
                list.add("");
                list.add("");
                setAdapter(list);
                break;
            case R.id.tv_take_register_away:
                // Flips the mode and shows only that mode's block, and the link then names the
                // other mode. Text typed in the hidden block stays and is ignored until the mode
                // flips back.
                if (isRegisterByPhone) {
                    isRegisterByPhone = false;
                    llEmail.setVisibility(View.VISIBLE);
                    llPhone.setVisibility(View.GONE);
                    tvWay.setText(getResources().getString(R.string.u_register_way_phone));
                } else {
                    isRegisterByPhone = true;
                    llEmail.setVisibility(View.GONE);
                    llPhone.setVisibility(View.VISIBLE);
                    tvWay.setText(getResources().getString(R.string.u_register_way_email));
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the terms link each time the screen returns to the front, which also covers the
        // first start.
        tvConditions.setEnabled(true);
    }

    /**
     * Shows the dropdown and its divider. The adapter is built from the list only on the first
     * call. Later calls just ask it to redraw, so their list argument is not handed to it.
     */
    private void setAdapter(List<String> list) {
        noScListView.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new SelectCountryAdapter(this, list);
            noScListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void getCaptcha() {
        String phone = etPhoneNum.getText().toString();
        String email = etEmail.getText().toString();
        // Only the field of the current mode is checked, and the other may be empty. The checks
        // use the raw text, while the request sends the trimmed text.
        if (isRegisterByPhone && (TextUtils.isEmpty(phone) || !FormatUtil.isMobilePhone(phone))) {
            showToast("手机号码不正确");
        } else if (!isRegisterByPhone && (TextUtils.isEmpty(email) || !FormatUtil.isEmail(email))) {
            showToast("邮箱地址不正确");
        } else if (isRegisterByPhone) {
            controller.sendSmsCaptcha(etPhoneNum.getText().toString().trim(), TAG);
        } else {
            controller.sendEmailCaptcha(etEmail.getText().toString().trim(), TAG);
        }
    }

    /**
     * Disables the captcha button and counts 60 seconds in 1-second steps. Each tick shows l /
     * 1000, which truncates, so 59400 ms left shows 59. When time runs out, the button is
     * re-enabled with the retry text and red color, the same state getCodeError sets at once.
     */
    public void startTime() {
        tvGetCode.setEnabled(false);
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(l / 1000 + "秒");
                tvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
            }
        }.start();
    }

    /**
     * Puts the captcha button straight back into its retry state without a countdown. Any
     * exception, such as one from a view that is already cleared, is swallowed so a late call
     * cannot crash.
     */
    public void getCodeError() {
        try {
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.interactiveRed));
        } catch (Exception ignored) {

        }
    }

    /**
     * Finishing after the start keeps the form off the back stack, so Back from the success screen
     * does not return here.
     */
    public void turnToNextActivity() {
        Intent intent = new Intent();
        intent.setClass(this, RegisterSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop touching the views after destroy. The
        // timer is null when startTime never ran.
        if (null != mCountDownTimer)
            mCountDownTimer.cancel();
    }
}
