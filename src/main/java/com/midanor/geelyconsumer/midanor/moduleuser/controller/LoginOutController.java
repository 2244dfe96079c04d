/*
 * Sends two GET requests through VolleyRequestUtil whose results are not used: a token logout
 * against the UAA base address under the tag loginOut, and an authorization request under the tag
 * authorize. Both callbacks ignore the outcome, so callers get no success or failure signal from
 * either method.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.controller;

import com.midanor.geelyconsumer.midanor.app.ApiContext;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.base.BaseController;
import com.midanor.geelyconsumer.midanor.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.midanor.data.remote.VolleyRequestUtil;
import com.midanor.geelyconsumer.midanor.data.remote.message.CallbackMessage;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;

public class LoginOutController extends BaseController {

    public LoginOutController(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void loginOut() {

        String url =ApiContext.BASE_UAA_URL+"/tokenLogout";
        VolleyRequestUtil.getRequest(url, "loginOut", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {

            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {

            }
        });

    }

    /**
   * 授权登录
   */
    public void authorize(String redirectUrl){

        // The query takes the OAuth 2.0 authorization-code form with the openid scope. client_id
        // is read from shared preferences under the key client_id and falls back to an empty
        // string. redirectUrl is appended as given.
        String url="http://uaa.show.example:8090/authorize?&client_id="+ SharedPreferencesUtil.getString("client_id","")+"&redirect_uri="+redirectUrl+"&response_type=code&scope=openid";

        VolleyRequestUtil.getRequest(url, "authorize", new IRequestCallback() {
            @Override
            public void onFetchSuccess(String data) {

            }

            @Override
            public void onFetchFail(CallbackMessage errorMessage) {

            }
        });

    }

    @Override
    public void cancelRequest() {

    }
}
