/*
 * Checks a phone number with a one-time code. After binding, initData reads the VIN and number
 * from the intent and, if a number is present, sends a code at once. Tapping resend sends another
 * code; tapping next runs the subclass checkInput hook and then sends the typed code for
 * verification. When the service accepts a send, a 60-step countdown keeps resend disabled, and a
 * successful verification calls the verifySuccess hook. Subclasses supply the layout, the input
 * checks and the step after success, and they may set mobile themselves before sending.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult1;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.manager.TimerHandler;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DateUtils2;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;

import io.reactivex.disposables.Disposable;

/**
 * 验证手机号码
 */

public abstract class BaseVerifyMobileActivity extends BaseActivity {
    /**
     * Intent extra keys read by initData; KEY_MOBILE also carries a value on to the next screen in
     * ForgotVerifyActivity.
     */
    public static final String KEY_VIN = "key_vin";
    public static final String KEY_MOBILE = "key_mobile";
    @Nullable
    @BindView(R.id.btn_next)
    AnimatedTextView btnNext;
    @BindView(R.id.cet_verify)
    protected ClearButtonEditText cetVerify;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_resend)
    protected TextView tvResend;
    @BindView(R.id.tv_sent_code)
    TextView tvSentCode;

    protected String vin = "";//车架号
    /**
     * Every send and verify request uses this number. It starts empty and is replaced by the
     * intent extra, which is null when that extra is absent.
     */
    protected String mobile = "";
    private SendCodeSubscriber getVerifyCodeSubscriber;
    private VerifyCodeSubscriber verificationSubscriber;
    protected Context context;

    /**
     * Created in initData before any send can finish, because a successful send result calls
     * setCount and start on it.
     */
    private TimerHandler timerHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initHandler() {

        timerHandler = new TimerHandler(60, new TimerHandler.OnUpdateTimeListener() {
            @Override
            public void onUpdate(int times) {
                // For a value of 42, the label becomes the resend text plus （42s） and the button
                // stays disabled. At 0 or below, it shows the plain resend text and is enabled
                // again.
                StringBuilder sb = new StringBuilder(getString(R.string.resend));
                if (tvResend != null) {
                    if (times > 0) {
                        sb.append("（").append(times).append("s").append("）");
                        tvResend.setEnabled(false);
                    } else {
                        tvResend.setEnabled(true);
                    }
                    tvResend.setText(sb);
                }
            }
        });
    }

    private void initView() {

    }

    private void initData() {
        // The handler is built before the intent is read, because a non-empty number sends a code
        // straight away.
        tvResend.setEnabled(true);
        initHandler();
        if (getIntent() != null) {
            vin = getIntent().getStringExtra(KEY_VIN);
            mobile = getIntent().getStringExtra(KEY_MOBILE);
            if (!TextUtils.isEmpty(mobile)) {
                tvPhone.setText(mobile);
                requestSendVerifyCode();
            }
        }
    }


    protected boolean checkInput() {
        return true;
    }

    @OnClick({R.id.tv_resend, R.id.btn_next})
    void onClick(View view) {
        // Resend checks connectivity first and only shows a toast when offline. Next sends the
        // trimmed code only if checkInput passes; here checkInput accepts everything unless a
        // subclass overrides it.
        switch (view.getId()) {
            case R.id.tv_resend:
                if (DeviceUtils.isNetworkAvailable(getApplicationContext()))
                    requestSendVerifyCode();
                else
                    showCenterToast(getString(R.string.payeco_networkError));
                break;
            case R.id.btn_next:
                if (checkInput()) {
                    requestVerificationCode(cetVerify.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    protected void requestSendVerifyCode() {
        // The code-sent notice stays hidden while a request runs and is shown again only when the
        // service accepts it.
        if (tvSentCode != null) {
            tvSentCode.setVisibility(View.GONE);
        }
        getVerifyCodeSubscriber = new SendCodeSubscriber();
        // Unlike the profile request in AuthPasswordActivity, these requests are composed with
        // bindToLifecycle and not kept as a Disposable.
        NetServiceManager.getVerificationCode(mobile, LanguageHelper.getLocaleCode())
                .compose(this.<ServiceResult1>bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(getVerifyCodeSubscriber);// 获取验证码
    }


    /**
     * 验证验证码
     *
     * @param verifyCode //验证码
     */
    protected void requestVerificationCode(String verifyCode) {
        verificationSubscriber = new VerifyCodeSubscriber();
        NetServiceManager.verifyCode(mobile, verifyCode)
                .compose(this.<ServiceResult>bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(verificationSubscriber);
    }

    private class SendCodeSubscriber extends BaseObserver<ServiceResult1> {

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            // This loading dialog is dismissed in onSuccess or onFailure, not in onComplete.
            showLoadDialog();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onSuccess(ServiceResult1 s) {
            dissMissDialog();
            // An operation result of 0 means the code was sent, and the countdown restarts at 60.
            // Any other value re-enables resend and shows part of the error's origin message: the
            // pattern's group takes the characters after description= up to the first '(', '+',
            // '}' or ')'.
            if (s.getServiceResult().getOperationResult() == 0) {
                if (tvSentCode != null) {
                    tvSentCode.setVisibility(View.VISIBLE);
                }
                showCenterToast(getString(R.string.verification_code_sent));
                timerHandler.setCount(60);
                timerHandler.start();
            } else {
                tvResend.setEnabled(true);
                showCenterToast(DateUtils2.findMatch("description=([^(+})]*)",
                        s.getServiceResult().getError().getOriginMessage()));
            }
        }

        @Override
        public void onFailure(String msg) {
            showCenterToast(msg);
            dissMissDialog();
        }
    }

    private class VerifyCodeSubscriber extends BaseObserver<ServiceResult> {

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
        public void onSuccess(ServiceResult s) {
            dissMissDialog();
            // Only a successful result reaches verifySuccess. A failed result shows its error
            // message, and a failed result with no error object shows nothing.
            if (s.isSuccess()) {
                verifySuccess();
            } else if (s.getError() != null) {
                showCenterToast(s.getError().getMessage());
            }
        }

        @Override
        public void onFailure(String msg) {
            showCenterToast(msg);
            dissMissDialog();
        }
    }

    /**
     * Called after the service accepts the code; it does nothing here, so each subclass decides
     * the next step.
     */
    protected void verifySuccess(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops it so it no longer updates the resend label after the
        // screen is gone.
        if (timerHandler != null){
            timerHandler.stop();
            timerHandler = null;
        }
    }
}
