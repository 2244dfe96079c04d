/*
 * Offers home-screen entries for signing in, opening the car list, settings and signing out. The
 * sign-in and car-list taps pass the tapped view, a new Handler and a Runnable to
 * ClickThrottleUtils, and the target activity opens only when that Runnable runs. Signing out goes
 * through a confirmation dialog and then requestLogout. LogoutCallback handles the result: it
 * shows a loading dialog while the call runs and ends the session through LoginSessionUtils on
 * success.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.requset.LogoutRequest;
import com.midanor.geelyconsumer.common.geely.data.response.LoginResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.activity.account.LoginActivity;
import com.midanor.geelyconsumer.geely.activity.settings.SettingsActivity;
import com.midanor.geelyconsumer.geely.activity.vehicle.MyCarListActivity;
import com.midanor.geelyconsumer.geely.dialog.ConfirmDialog;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.ClickThrottleUtils;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.tv_home)
    AnimatedTextView tvHome;
    @BindView(R.id.tv_login)
    AnimatedTextView tvLogin;

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_home;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void updateView() {

    }

    @OnClick({R.id.tv_login, R.id.tv_home, R.id.tv_settings, R.id.tv_logout})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // A Handler made here is tied to the main thread's looper, which is the thread the
                // Runnable starts the activity from.
                ClickThrottleUtils.startAnimationDelayed(tvLogin, new Handler(), new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                });
                break;
            case R.id.tv_home:
                ClickThrottleUtils.startAnimationDelayed(tvHome, new Handler(), new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getActivity(), MyCarListActivity.class));
                    }
                });
                break;
            // Settings opens at once, without the ClickThrottleUtils step used by the two entries
            // above.
            case R.id.tv_settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.tv_logout:
                showLogoutConfirm();
                break;
        }
    }

    /**
     * The loading dialog opens on subscribe and closes in onComplete or onFailure. onSuccess only
     * ends the local session and leaves closing the dialog to those callbacks.
     */
    private class LogoutCallback extends BaseObserver<LoginResponse> {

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

        /**
         * The error message is shown as a toast and the session is left as it is, so the user
         * stays signed in.
         */
        @Override
        public void onFailure(String errMsg) {
            showToast(errMsg);
            dissMissDialog();
        }

        @Override
        public void onSuccess(LoginResponse data) {
            LoginSessionUtils.logout(mActivity);
        }
    }

    private void showLogoutConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, new ConfirmDialog.OnConfirmCallback() {
            @Override
            public void onSure() {
                requestLogout();
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.setTitle(R.string.logout_confirm);
        confirmDialog.setButton(getString(R.string.cancel), getString(R.string.logout));
        confirmDialog.show();
    }

    private void requestLogout() {
        LogoutCallback callback = new LogoutCallback();
        // With no current user, no server call is made: the login screen opens directly and no
        // loading dialog appears.
        if (MyApplication.getCurrentUser() != null) {
            //请求接口登出
            LogoutRequest logoutRequest = new LogoutRequest(MyApplication.getCurrentUser().getAccount());
            // The account and tcToken both come from the current user. The token is set after
            // construction because the constructor takes only the account.
            logoutRequest.setTcToken(MyApplication.getCurrentUser().getTcToken());
            NetServiceManager.logout(logoutRequest)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
