/*
 * Runs phone verification for the user id from GeelyApp.getUserId_2(): it loads that user's
 * profile, fills the phone field and sends a code. When the code is accepted, it posts
 * AuthPasswordSuccessEvent and closes. The base class does the sending, checking and countdown.
 * This class supplies the number by setting the shared mobile field before it calls
 * requestSendVerifyCode, and it cancels its own profile request in onDestroy.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.UserInfo;
import com.midanor.geelyconsumer.common.geely.data.response.UserInfoResponse;
import com.midanor.geelyconsumer.common.geely.event.AuthPasswordSuccessEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DateUtils2;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AuthPasswordActivity extends BaseVerifyMobileActivity {

    /**
     * Kept only so onDestroy can cancel a profile request that is still running; the base class's
     * requests are bound with bindToLifecycle instead.
     */
    private Disposable userInfoDisposable;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Base setup runs first, so the countdown handler exists before requestUserInfo can lead
        // to a send result.
        super.initView(savedInstanceState);

        setActionBarToolbarTitle(getString(R.string.rertrieve_pin_code));
        initView();
        requestUserInfo();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_auth_pw;
    }

    private void initView(){
        // Shows the first-send text; the countdown listener later replaces it with the resend
        // text.
        tvResend.setText(R.string.get_verification_code);
    }

    @Override
    protected boolean checkInput() {
        // Checks run in order and stop at the first failure: empty phone, malformed phone, then
        // empty code, and only then the base check. The phone is read from tvPhone, while the
        // requests send the mobile field.
        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
            showCenterToast(getString(R.string.please_enter_phone));
            return false;
        } else if (!DateUtils2.isMobilePhone(tvPhone.getText().toString().trim())) {
            showCenterToast(getString(R.string.phone_error));
            return false;
        }  else if (TextUtils.isEmpty(cetVerify.getText().toString().trim())) {
            showCenterToast("请输入验证码");
            return false;
        }
        return super.checkInput();
    }

    private void requestUserInfo(){
        NetServiceManager.getUserInfo(GeelyApp.getUserId_2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        userInfoDisposable = d;
                        showLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dissMissDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        dissMissDialog();
                        // The first list entry is used only when the service reports success and
                        // the list is not empty; an empty number leaves the field as it is and
                        // sends nothing.
                        if(userInfoResponse.getServiceResult().isSuccess() && userInfoResponse.getList().size() > 0){
                            // Setting mobile here makes requestSendVerifyCode and the later verify
                            // call use this number.
                            mobile = ((UserInfo) userInfoResponse.getList().get(0)).getMobilePhone();
                            if(!TextUtils.isEmpty(mobile)) {
                                tvPhone.setText(mobile);
                                requestSendVerifyCode();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        dissMissDialog();
                    }
                });
    }

    @Override
    protected void verifySuccess(){
        super.verifySuccess();
        // Other screens learn of the success through this event before this screen closes.
        EventBus.getDefault().post(new AuthPasswordSuccessEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the profile callbacks from touching views or the dialog after teardown.
        if (userInfoDisposable != null && !userInfoDisposable.isDisposed()) {
            userInfoDisposable.dispose();
        }
        super.onDestroy();
    }
}
