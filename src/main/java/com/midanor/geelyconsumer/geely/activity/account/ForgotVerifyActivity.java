/*
 * Verification step of the password reset. Once the code is accepted, it opens RegistSetPwActivity
 * with the user id, sent under KEY_MOBILE, and the entered code. The screen stays open until a
 * VerifyFinishEvent arrives on the main thread. It registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.midanor.geelyconsumer.geely.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.midanor.geelyconsumer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotVerifyActivity extends BaseVerifyMobileActivity {
    /**
     * Filled from KEY_USERID; it becomes null if that extra is absent.
     */
    private String userId = "";
    public static final String KEY_USERID = "key_userid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarToolbarTitle(getString(R.string.reset_password));
        EventBus.getDefault().register(this);
        getData();
    }

    private void getData() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra(KEY_USERID);
        }
    }

    @Override
    protected void verifySuccess() {
        super.verifySuccess();
        Intent intent = new Intent(this, RegistSetPwActivity.class);
        intent.putExtra(BaseVerifyMobileActivity.KEY_MOBILE, userId);
        intent.putExtra("verification_code", cetVerify.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    protected boolean checkInput() {

        // Only an empty code is rejected here; the phone is not checked.
        if (TextUtils.isEmpty(cetVerify.getText().toString().trim())) {
            showToast(getString(R.string.please_enter_code));
            return false;
        }
        return super.checkInput();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_forgotpw_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(VerifyFinishEvent event) {
        finish();
    }
}
