/*
 * Answers bridge calls from a BridgeWebView page with user data wrapped by
 * ResultCallBack.onSuccessResult. get replies with a fixed profile. getUserInfo builds its reply
 * from values cached through SharedPreferencesUtil, or opens LoginActivity instead when no access
 * token is stored. Each method saves its callback in mCallBackFunction and replies before
 * returning.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.biz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    private Context mContext;
    private BridgeWebView mBridgeWebView;
    /**
     * Each method overwrites this field, and neither reads an earlier value.
     */
    private CallBackFunction mCallBackFunction;
    public User(BridgeWebView bridgeWebView, Context context) {
        mBridgeWebView = bridgeWebView;
        mContext = context;
    }

    /**
     * Ignores data and answers with a fixed id, nickName and avatar; a JSONException from put is
     * only printed, and the page then gets no reply.
     */
    public void get(String data, CallBackFunction callBackFunction) {
        mCallBackFunction = callBackFunction;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "0654");
            jsonObject.put("nickName", "公孙瓒");
            jsonObject.put("avatar", "http://...");
            String res = new ResultCallBack().onSuccessResult(jsonObject);
            mCallBackFunction.onCallBack(res);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getUserInfo(String data, CallBackFunction callBackFunction) {
        mCallBackFunction = callBackFunction;
        // Each value falls back to a default when missing (empty string, or 0 for gender), so a
        // reply always carries all nine keys.
        String accessToken = SharedPreferencesUtil.getString("access_token", "");
        String account = SharedPreferencesUtil.getString("account", "");
        String userName = SharedPreferencesUtil.getString("userName", "");
        int gender = SharedPreferencesUtil.getInt("gender", 0);
        String birth = SharedPreferencesUtil.getString("birth", "");
        String invitationCode = SharedPreferencesUtil.getString("invitationCode", "");
        String avatar = SharedPreferencesUtil.getString("avatar", "");
        String email = SharedPreferencesUtil.getString("email", "");
        String realName = SharedPreferencesUtil.getString("realName", "");
        // With no stored token the user is sent to LoginActivity and the callback is not invoked,
        // so the page gets no answer for this call.
        if (TextUtils.isEmpty(accessToken)) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // Preference keys are renamed for the page, for example account becomes gUserPhone
                // and avatar becomes gUserHeadImage.
                jsonObject.put("access_token", accessToken);
                jsonObject.put("gUserPhone", account);
                jsonObject.put("nickName", userName);
                jsonObject.put("gUserGender", gender);
                jsonObject.put("gUserBirthday", birth);
                jsonObject.put("invitationCode", invitationCode);
                jsonObject.put("gUserHeadImage", avatar);
                jsonObject.put("gUserEmail", email);
                jsonObject.put("gUserRealName", realName);
                String res = new ResultCallBack().onSuccessResult(jsonObject);
                mCallBackFunction.onCallBack(res);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
