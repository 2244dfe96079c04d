/*
 * Sends login and phone-number requests through UaaRepository, showing a progress dialog around
 * each and dismissing it on success and on failure. On login success the returned JSON is parsed
 * into TokenInfo and its tokens, client id and user id are written to shared preferences with a
 * login status, then a toast is shown and MainActivity opens. Failures go to showErrorMsg.
 * cancelRequest cancels every request tagged "UAA".
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.midanor.activity.MainActivity;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.UaaRepository;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.common.bean.TokenInfo;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * description：账号与安全相关接口
 */
public class AccountAndSecurityController extends BaseController {
    /**
     * Supplied by the caller; every request in this controller goes through it.
     */
    private UaaRepository mUaaRepository;

    public AccountAndSecurityController(BaseActivity baseActivity, UaaRepository repository) {
        super(baseActivity);
        mUaaRepository = repository;
    }

    /**
     * 调用登录接口
     *
     * @param account  账户
     * @param password 密码
     */
    public void login(String account, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        showDialog();
        mUaaRepository.login(params, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                // The dialog is dismissed before parsing, so it is gone before the screen changes.
                dismissDialog();
                saveToken(data);
                Tools.showToast("登录成功");
                // The screen moves on only after the token values have been stored.
                turnToActivity(MainActivity.class);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dismissDialog();
                showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * 调用获取手机号接口
     *
     * @param forceRefresh 是否强制从服务器获取数据
     */
    public void getPhoneNumber(boolean forceRefresh) {
        showDialog();
        // forceRefresh is passed on unchanged; on success the data is only logged, nothing is
        // shown to the user.
        mUaaRepository.getPhoneNumber(forceRefresh, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {
                dismissDialog();
                Logger.d("## controller ## 获取到数据：" + data);
            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {
                dismissDialog();
                Logger.d("## controller ## 获取数据失败：" + errorMessage.getMessage());
                showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * 保存登陆接口返回的token相关信息
     *
     * @param data 返回结果
     */
    private void saveToken(String data) {
        Gson gson = new Gson();
        // Gson maps the response fields onto TokenInfo; a body that is not valid JSON for that
        // type makes Gson throw inside the success callback.
        TokenInfo tokenInfo = gson.fromJson(data, TokenInfo.class);
        // 缓存到本地
        SharedPreferencesUtil.putString("access_token", tokenInfo.getAccessToken());
        SharedPreferencesUtil.putString("refresh_token", tokenInfo.getRefreshToken());
        SharedPreferencesUtil.putString("client_id", tokenInfo.getClientId());
        // The user id is stored as a long taken from the open id.
        SharedPreferencesUtil.putLong("user_id", tokenInfo.getOpenId());
        // 登陆状态
        SharedPreferencesUtil.putString("loginStatus", "login");
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag("UAA");
    }
}
