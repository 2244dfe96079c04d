/*
 * Collects a verification code and a new password for the phone number passed in the intent, then
 * either creates an account or resets the password, depending on the register flag. Tapping the
 * get-code label asks the server to send a code and starts a 60-second countdown on that label.
 * Tapping the next button validates the form and asks the server to check the code. Only when that
 * check succeeds is the RSA-encrypted password sent to the create-account or reset endpoint. Each
 * request shows a loading dialog while it runs, and results are reported with centered toasts.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.requset.RegistRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ResetPswRequest;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult1;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.common.geely.utils.crypto.RsaCipher;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.geely.manager.TimerHandler;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DateUtils2;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegistVehicleNetActivity extends BaseActivity {
    /**
     * Intent extra keys read in getData; KEY_IS_REGIST set to true selects register mode, while
     * false or absent selects password reset mode.
     */
    public static final String KEY_VIN = "key_vin";
    public static final String KEY_MOBILE = "key_mobile";
    public static final String KEY_IS_REGIST = "key_is_regist";
    @BindView(R.id.cbe_pw)
    ClearButtonEditText cbePw;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    @BindView(R.id.tv_resend)
    protected TextView tvResend;
    @BindView(R.id.cet_verify)
    protected ClearButtonEditText cetVerify;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @Nullable
    @BindView(R.id.btn_next)
    AnimatedTextView btnNext;
    /**
     * Filled from the intent in getData; mobile is sent as both user id and phone number, and
     * becomes null if the extra is missing.
     */
    protected String vin = "";
    protected String mobile = "";
    @BindView(R.id.ll_terms)
    LinearLayout llTerms;
    @BindView(R.id.check_terms)
    CheckBox checkTerms;
    /**
     * A new subscriber is created for each request; only the reset and register subscribers store
     * their subscription in requestDisposable.
     */
    private ResetPasswordSubscriber resetPwSubscriber;
    private SendVerifyCodeSubscriber getVerifyCodeSubscriber;
    private RegistSubscriber registCreateAccountSubscriber;
    private Disposable requestDisposable;
    /**
     * Created in getData and stopped and cleared in onDestroy.
     */
    private TimerHandler timerHandler = null;
    /**
     * Decides the title, button text, terms row visibility, the terms check in checkInput and
     * which request verifySuccess sends.
     */
    private boolean isRegist = false;

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_vehiclenet_regist;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvResend.setText(R.string.get_verification_code);
        // Switches the password field between visible and masked input types, and in both cases
        // puts the cursor after the last character.
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // 小眼睛的状态切换
                if (isCheck) {
                    cbePw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    cbePw.setSelection(cbePw.getText().length());
                } else {
                    cbePw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cbePw.setSelection(cbePw.getText().length());
                }
            }
        });
        // Reads the intent only after the label text and the eye listener are set.
        getData();
    }

    private void getData() {
        // Enables the label before any countdown so the first code can be requested.
        tvResend.setEnabled(true);
        // The timer must exist before a code is sent, because the send-code success handler calls
        // setCount and start on it.
        initHandler();
        if (getIntent() != null) {
            // In register mode the terms row is shown and must be ticked; in reset mode it is
            // hidden and is not checked.
            isRegist = getIntent().getBooleanExtra(KEY_IS_REGIST, false);
            if (isRegist) {
                setActionBarToolbarTitle(getString(R.string.active_vehiclenet));
                btnNext.setText("立即注册");
                llTerms.setVisibility(View.VISIBLE);
            } else {
                setActionBarToolbarTitle("找回密码");
                btnNext.setText("保存");
                llTerms.setVisibility(View.GONE);
            }
            vin = getIntent().getStringExtra(KEY_VIN);
            mobile = getIntent().getStringExtra(KEY_MOBILE);
            // When the mobile extra is empty, the phone view keeps its layout text, and checkInput
            // validates that text instead.
            if(!TextUtils.isEmpty(mobile))
                tvPhone.setText(mobile);
        }
    }

    private void initHandler() {
        // Counts down from 60 seconds and reports the seconds left to onUpdate.
        timerHandler = new TimerHandler(60, new TimerHandler.OnUpdateTimeListener() {
            @Override
            public void onUpdate(int countdownSecond) {
                StringBuilder sb = new StringBuilder(getString(R.string.resend));
                if (tvResend != null) {
                    // Example: at 42 the label shows the resend text followed by "（42s）" and is
                    // disabled; at 0 or less it shows the plain resend text and is enabled again.
                    if (countdownSecond > 0) {
                        sb.append("（").append(countdownSecond).append("s）");
                        tvResend.setEnabled(false);
                    } else {
                        tvResend.setEnabled(true);
                    }
                    tvResend.setText(sb);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the label after the activity is gone.
        if (timerHandler != null) {
            timerHandler.stop();
            timerHandler = null;
        }
        // Disposes an in-flight reset or register request, because those two are not bound to the
        // lifecycle the way the send and verify requests are.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
    }

    /**
     * Called through the debounced click listeners that the view binding installs.
     */
    @OnClick({R.id.btn_next, R.id.tv_resend, R.id.tv_regist_terms})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The whole form, password included, is validated before the code is checked on
                // the server; the password itself is read again in requestResetPsw or
                // requestRegist after verification succeeds.
                if (checkInput()) {
                    String verifyCode = cetVerify.getText().toString().trim();
                    // 请求后台
                    requestVerificationCode(verifyCode);
                }
                break;
            case R.id.tv_resend:
                // Network availability is checked only before sending a code, not before the next
                // button's requests.
                if (DeviceUtils.isNetworkAvailable(getApplicationContext())) {
                    requestSendVerifyCode();
                } else {
                    showCenterToast(getString(R.string.payeco_networkError));
                }
                break;
            case R.id.tv_regist_terms:
                // Opens the terms page in BridgeActivity, passing the page address and a from
                // value of 1.
                Intent intent = new Intent(this, BridgeActivity.class);
                intent.putExtra("url", "https://static.example/term/userterms.html");
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    protected void requestSendVerifyCode() {
        getVerifyCodeSubscriber = new SendVerifyCodeSubscriber();
        // Sends the current locale code with the phone number; the request is bound to the
        // activity lifecycle, runs on the io scheduler and delivers results on the main thread.
        NetServiceManager.getVerificationCode(mobile, LanguageHelper.getLocaleCode()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getVerifyCodeSubscriber);
    }

    /**
     * 验证
     * @param serviceAuthCode 验证码
     */
    protected void requestVerificationCode(String serviceAuthCode) {
        // 请求后台
        NetServiceManager.verifyCode(mobile, serviceAuthCode).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ServiceResult>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoadDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dissMissDialog();
            }

            @Override
            public void onFailure(String message) {
                showCenterToast(message);
                dissMissDialog();
            }

            // A response that arrives but reports failure shows the server error message, if one
            // is present, and leaves the form as it is for another attempt.
            @Override
            public void onSuccess(ServiceResult serviceResult) {
                dissMissDialog();
                // Only a successful code check moves on to the reset or register request.
                if (serviceResult.isSuccess()) {
                    verifySuccess();
                } else {
                    if (serviceResult.getError() != null) {
                        showCenterToast(serviceResult.getError().getMessage());
                    }
                }
            }
        });
    }

    /**
     * In reset mode this sends the password reset; in register mode it creates the account.
     */
    private void verifySuccess() {
        if (!isRegist) {
            requestResetPsw();
        } else {
            requestRegist();
        }
    }

    /**
     * 检测输入是否符合规范
     */
    protected boolean checkInput() {
        // Checks run in this order and stop at the first failure, which shows its own toast; for
        // example, an unticked terms box in register mode is reported even when every field is
        // empty.
        boolean checkResult = false;
        if(isRegist && !checkTerms.isChecked()) {
            showCenterToast("请先同意《用户使用条款及服务协议》");
        } else if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
            showCenterToast(getString(R.string.please_enter_phone));
        } else if (!DateUtils2.isMobileNumber(tvPhone.getText().toString().trim())) {
            // Phone format and password strength rules come from DateUtils2.isMobileNumber and
            // isValidPassword.
            showCenterToast(getString(R.string.phone_error));
        } else if (TextUtils.isEmpty(cetVerify.getText().toString().trim())) {
            showCenterToast(getString(R.string.input_verification_code));
        } else if (TextUtils.isEmpty(cbePw.getText().toString().trim())) {
            showCenterToast(getString(R.string.please_enter_password));
        } else if (!DateUtils2.isValidPassword(cbePw.getText().toString().trim())) {
            showCenterToast(getString(R.string.newPassword_error));
        } else {
            checkResult = true;
        }
        return checkResult;
    }

    /**
     * 请求修改密码
     */
    private void requestResetPsw() {

        // mobile is sent as both user id and phone number, and the verification code is read from
        // the field again and passed with the request.
        resetPwSubscriber = new ResetPasswordSubscriber();
        ResetPswRequest resetPswRequest = new ResetPswRequest();
        resetPswRequest.setUserId(mobile);
        resetPswRequest.setMobilePhone(mobile);
        // The trimmed password is encrypted with RsaCipher's public key, so only the ciphertext
        // goes into the request.
        String newPass = RsaCipher.encryptStringByPublicKey(cbePw.getText().toString().trim());
        resetPswRequest.setNewPassword(newPass);
        // Not composed with bindToLifecycle, so cancellation depends on requestDisposable being
        // disposed in onDestroy.
        NetServiceManager.resetPassword(resetPswRequest, cetVerify.getText().toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resetPwSubscriber);
    }

    private void requestRegist() {

        registCreateAccountSubscriber = new RegistSubscriber();
        RegistRequest registRequest = new RegistRequest();
        registRequest.setUserId(mobile);
        registRequest.setMobilePhone(mobile);
        // Uses the same encryption as requestResetPsw; this request carries no verification code.
        String psd = RsaCipher.encryptStringByPublicKey(cbePw.getText().toString().trim());
        registRequest.setPassword(psd);
        NetServiceManager.createAccount(registRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(registCreateAccountSubscriber);
    }

    /**
     * Handles the send-code response, where an operation result of 0 counts as sent.
     */
    private class SendVerifyCodeSubscriber extends BaseObserver<ServiceResult1> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            showLoadDialog();
        }

        @Override
        public void onComplete() {
            // The dialog is closed in onSuccess and onFailure instead.
            super.onComplete();
        }


        @Override
        public void onFailure(String message) {
            showCenterToast(message);
            dissMissDialog();
        }

        @Override
        public void onSuccess(ServiceResult1 response) {
            dissMissDialog();
            if (response.getServiceResult().getOperationResult() == 0) {
                showCenterToast(getString(R.string.verification_code_sent));
                // Resets the count to 60 before starting, so every successful send restarts the
                // full wait.
                timerHandler.setCount(60);
                timerHandler.start();
            } else {
                // Re-enables the label so the user can retry at once, and shows the text the regex
                // takes from the error's original message after "description=".
                tvResend.setEnabled(true);
                showCenterToast(DateUtils2.extractByRegex("description=([^(+})]*)",
                        response.getServiceResult().getError().getOriginMessage()));
            }
        }
    }


    /**
     * 重置密码
     */
    private class ResetPasswordSubscriber extends BaseObserver<ServiceResult> {

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Stores the subscription so onDestroy can cancel this request.
            requestDisposable = d;
            showLoadDialog();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            dissMissDialog();
        }

        @Override
        public void onFailure(String message) {
            showCenterToast(message);
            dissMissDialog();
        }

        /**
         * The dialog is closed in onComplete, not here; on success the session for this phone
         * number is logged out through LoginSessionUtils.
         */
        @Override
        public void onSuccess(ServiceResult response) {
            if (response.isSuccess()) {
                showCenterToast(getString(R.string.reset_password_successfully));
                LoginSessionUtils.logoutWithPhoneNumber(RegistVehicleNetActivity.this, mobile);
            } else {
                showCenterToast(getString(R.string.reset_password_failed));
            }
        }
    }

    /**
     * 注册
     */
    private class RegistSubscriber extends BaseObserver<ServiceResult> {

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // Stores the subscription so onDestroy can cancel this request.
            requestDisposable = d;
            showLoadDialog();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            dissMissDialog();
        }

        @Override
        public void onFailure(String message) {
            showCenterToast(message);
            dissMissDialog();
        }

        @Override
        public void onSuccess(ServiceResult response) {
            // On success the current session is logged out through LoginSessionUtils; a failed
            // result shows the server message only when an error object is present.
            if (response.isSuccess()) {
                showCenterToast(getString(R.string.regist_success));

                LoginSessionUtils.logout(RegistVehicleNetActivity.this);
            } else {
                if (response.getError() != null) {
                    showCenterToast(response.getError().getMessage());
                }
            }
        }
    }
}
