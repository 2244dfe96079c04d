/*
 * Logs a user in through UaaRepository, stores the returned token details, then calls
 * startActivityAndFinish with MainActivity. A circle loading indicator wraps each repository call,
 * and both callbacks hide it first. fetchPhoneNumber only logs its result. Unlike the other
 * controllers here, this one has no retry on code 603, and it cancels by the fixed tag "UAA"
 * instead of a per-call tag.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.activity.MainActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.bean.TokenInfo;
import com.midanor.geelyconsumer.common.data.UaaRepository;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class LoginController extends BaseHost {

    /**
     * Injected through the constructor; every network call of this controller goes through it.
     */
    private UaaRepository userRepository;

    public LoginController(BaseActivity activity, UaaRepository userRepository) {
        super(activity);
        this.userRepository = userRepository;
    }

    public void login(String name, String passwor) {
        HashMap<String, String> param = new HashMap<>();
        param.put("username", name);
        param.put("password", passwor);
        showCircleLoading();
        userRepository.login(param, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideCircleLoading();
                // Tokens are saved before MainActivity starts, so they are already in shared
                // preferences when the next screen opens.
                saveToken(result);
                Tools.showToast("登录成功");
                startActivityAndFinish(MainActivity.class);
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideCircleLoading();
                handleRequestError(error);
            }
        });
    }

    /**
     * The mock flag is passed through unchanged to the repository.
     */
    public void fetchPhoneNumber(boolean mock) {
        showCircleLoading();
        userRepository.getPhoneNumber(mock, new IRequestCallback() {
            @Override
            public void onFetchSuccess(String result) {
                hideCircleLoading();
                Logger.d("## controller ## 获取到数据：" + result);
            }

            @Override
            public void onFetchFail(ApiError error) {
                hideCircleLoading();
                Logger.d("## controller ## 获取数据失败：" + error.getMessage());
                handleRequestError(error);
            }
        });
    }

    private void saveToken(String result) {
        Gson gson = new Gson();
        // The response body is parsed as TokenInfo. Its access and refresh tokens, client id and
        // open id are stored, the open id as a long under "user_id", and "loginStatus" is set to
        // "login".
        TokenInfo info = gson.fromJson(result, TokenInfo.class);
        SharedPreferencesUtil.putString("access_token", info.getAccessToken());
        SharedPreferencesUtil.putString("refresh_token", info.getRefreshToken());
        SharedPreferencesUtil.putString("client_id", info.getClientId());
        SharedPreferencesUtil.putLong("user_id", info.getOpenId());
        SharedPreferencesUtil.putString("loginStatus", "login");
    }

    @Override
    public void cancelRequest() {
        MyApplication.cancelAllRequestWithTag("UAA");
    }
}
