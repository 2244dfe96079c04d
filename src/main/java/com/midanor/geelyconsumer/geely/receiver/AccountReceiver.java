/*
 * Handles account broadcasts. A relogin action ends the local session through
 * LoginSessionUtils.logout. The main-login and main-logout actions both send a server logout for
 * the current user and then clear the cached user. The server call runs on the io scheduler and
 * its callbacks are empty, so clearCurrentUser runs before any response arrives and neither
 * outcome is reported.
 */
package com.midanor.geelyconsumer.geely.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.data.action.ActionKeys;
import com.midanor.geelyconsumer.common.geely.data.requset.LogoutRequest;
import com.midanor.geelyconsumer.common.geely.data.response.LoginResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe 账号相关信息接收处理
 */
public class AccountReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions other than these three are ignored.
        if (intent.getAction().equals(ActionKeys.actionRelogin)) {
            LoginSessionUtils.logout(context);
        } else if (intent.getAction().equals(ActionKeys.actionMainLogin)) {
            // logoutAccount reads MyApplication.getCurrentUser, so it must run before
            // clearCurrentUser; in the other order it would find no user and send nothing.
            logoutAccount();
            LoginSessionUtils.clearCurrentUser();
        } else if (intent.getAction().equals(ActionKeys.actionMainLoginout)) {
            logoutAccount();
            LoginSessionUtils.clearCurrentUser();
        }
    }

    private void logoutAccount() {
        // With no current user, no request is sent.
        if (MyApplication.getCurrentUser() != null) {
            // The request carries the current user's account and TC token, read before the user is
            // cleared.
            LogoutRequest request = new LogoutRequest(MyApplication.getCurrentUser().getAccount());
            request.setTcToken(MyApplication.getCurrentUser().getTcToken());
            // Success and failure are both discarded, so a failed server logout leaves no trace
            // while the local user is still cleared.
            NetServiceManager.logout(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse response) {

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                        }
                    });
        }
    }
}
