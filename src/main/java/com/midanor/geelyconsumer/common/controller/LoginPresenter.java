/*
 * Logs a user in by SMS code or by password, then turns the token reply into stored session state.
 * Both login calls post JSON under the "user_login" tag, hide the loading dialog in either
 * callback, save the account name and hand the body to saveToken. saveToken writes the tokens and
 * ids to SharedPreferences, binds the push account, broadcasts a login intent, moves a
 * LoginActivity on and reports the device id. fetchAuthz then reads the stored values back to
 * fetch and store the service session id and the mobile number.
 */
package com.midanor.geelyconsumer.common.controller;

import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.data.action.ActionKeys;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.bean.DeviceIdBean;
import com.midanor.geelyconsumer.common.bean.TokenInfo;
import com.midanor.geelyconsumer.common.bean.UserSidBean;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.common.utils.LogUtil;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BaseHost {

    public LoginPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Only the login posts are cancelled here; the device-id, authz and push calls use other tags
     * and keep running.
     */
    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag("UAA"); // cancel all tasks with UAA tag
        MyApplication.cancelAllRequestWithTag("user_login"); // cancel pending login requests
    }

    public void loginByCode(String mobile, String code) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verificationCode", code);
        // These fixed values go out with every code login, alongside the number and the code.
        params.put("source", "2");
        params.put("lang", "cn");
        VolleyRequests.postJson(AppConfig.serverBase + "/uaa/mobileCodeLogin", "user_login", params, new IRequestCallback() {
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                // The account is saved and the success toast shown before the body is parsed, so a
                // malformed reply still leaves the account stored and then shows the error toast
                // from the catch.
                SharedPreferencesUtil.putString("account", mobile);
                Tools.showToast("登录成功!");
                try {
                    // Any exception from saveToken is caught here and turned into a retry-later
                    // toast; one example is a body that Gson reads as null.
                    saveToken(result);
                } catch (Exception e) {
                    Tools.showToast("登录出错请稍后再试");
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                Tools.showToast("登录错误：" + error.getMessage());
            }
        });
    }

    public void loginByPassword(String username, String password) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        // This fixed category value goes out with every password login.
        params.put("category", "10");
        VolleyRequests.postJson(AppConfig.serverBase + "/uaa/obtainToken", "user_login", params, new IRequestCallback() {

            @Override
            public void onFetchSuccess(String result) {
                hideLoadingDialog();
                SharedPreferencesUtil.putString("account", username);
                Tools.showToast("登录成功!");
                try {
                    saveToken(result);
                } catch (Exception e) {
                    Tools.showToast("登录出错请稍后再试");
                }
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideLoadingDialog();
                Tools.showToast("登录错误：" + error.getMessage());
            }
        });
    }
    /**
     * Registers this install's device id with the member service as a one-element list with
     * multiple set to false; the result is only logged.
     */
    private void updateDeviceIds() {
        String url = AppConfig.apiBase + "/api/member/app/updateDeviceIds";
        List<String> deviceIds = new ArrayList<>();
        deviceIds.add(MyApplication.getAppDeviceId());
        DeviceIdBean deviceIdBean = new DeviceIdBean();
        deviceIdBean.setDeviceIds(deviceIds);
        deviceIdBean.setMultiple(false);
        Gson gson = new Gson();
        VolleyRequests.postBodyWithToken(url, "updateDeviceIds",gson.toJson(deviceIdBean), new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                LogUtil.d("updateDeviceIds==成功==",result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                LogUtil.d("updateDeviceIds==失败==",error.getMessage());
            }
        });
    }
    /**
     * save token to sharedPreference
     */
    private void saveToken(String token) {
        Gson gson = new Gson();
        // Gson returns null for an empty body, so the getters below then throw and the caller's
        // catch handles it.
        TokenInfo info = gson.fromJson(token,
                TokenInfo.class);
        SharedPreferencesUtil.putString("access_token", info.getAccessToken());
        SharedPreferencesUtil.putString("refresh_token", info.getRefreshToken());
        SharedPreferencesUtil.putString("client_id", info.getClientId());
        // The open id is stored twice: as a long under "user_id", which fetchAuthz reads back, and
        // as a string under "accountId".
        SharedPreferencesUtil.putLong("user_id",  info.getOpenId());
        SharedPreferencesUtil.putString("loginStatus", "login");
        SharedPreferencesUtil.putString("accountId", info.getOpenId()+"");

        // Binds the push service to the same account id that was just stored.
        bindPushAccount(info.getOpenId()+"");
        // A new app login ends the car-net session of the previous user (geely AccountReceiver).
        Intent mainLogin = new Intent(ActionKeys.actionMainLogin);
        // Setting the package limits the broadcast to receivers inside this app.
        mainLogin.setPackage(activity.getPackageName());
        activity.sendBroadcast(mainLogin);
        // Navigation and the device-id report happen only when the host is a LoginActivity;
        // fetchAuthz below runs for any host.
        if (activity instanceof LoginActivity){
            ((LoginActivity)(activity)).turnToNextActivity();
            updateDeviceIds();
        }

        // This call must stay after the puts above, because fetchAuthz builds its request from the
        // stored values.
        fetchAuthz();
    }
    private void fetchAuthz() {
        Map<String, Object> params = new LinkedHashMap<>();
        // A missing user_id yields "0" and missing tokens yield empty strings, so the request
        // still goes out.
        params.put("openId", "" + SharedPreferencesUtil.getLong("user_id", 0L));
        params.put("accessToken", SharedPreferencesUtil.getString("access_token", ""));
        params.put("refreshToken", SharedPreferencesUtil.getString("refresh_token", ""));
        params.put("clintId", SharedPreferencesUtil.getString("client_id", ""));
        HttpRequests.postJsonMap("customer/getAuthz", "customer/getAuthz",params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Parse failures and null fields only print a stack trace; svcsid and
                    // mobilePhone then keep whatever they held before.
                    UserSidBean userSidBean = new Gson().fromJson(response, UserSidBean.class);
                    SharedPreferencesUtil.putString("svcsid",userSidBean.getSvcsid());
                    SharedPreferencesUtil.putString("mobilePhone",userSidBean.getUserProfile().getMobile());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onError(final VolleyError error) {
                String errorMessage;
                try {
                    // networkResponse can be null, as with a Volley timeout; this line then throws
                    // and the code falls back to the error's own message, and a null message is
                    // logged as an empty string.
                    errorMessage = new String(error.networkResponse.data);
                } catch (Exception e) {
                    errorMessage = error.getMessage();
                }

                Log.e("onFail", errorMessage == null ? "" : errorMessage);
            }
        });
    }


    private void bindPushAccount(String accountId){
        // The result is only logged; a failed bind does not affect the login flow.
        PushServiceFactory.getCloudPushService().bindAccount(accountId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("Init", "init bindAccount success");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("Init", "init bindAccount failed");
            }
        });
    }
}
