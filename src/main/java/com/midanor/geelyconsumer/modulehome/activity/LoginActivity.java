/*
 * Handles user sign-in. A tap on the login button checks that neither input is blank, then POSTs
 * the credentials as JSON through the app-wide Volley queue. The response is parsed into a
 * TokenInfo with Gson. A non-empty access token leads gotoActivity to save the token data in
 * shared preferences, open MainActivity and close this screen. A missing token, a parse failure or
 * a network error each shows a toast and leaves the user on the form.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.bean.TokenInfo;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        et_username.setText("13800000000");
        et_password.setText("PASSWORD_PLACEHOLDER");
        // Puts the cursor after the pre-filled text in each field.
        et_username.setSelection(et_username.getText().toString().length());
        et_password.setSelection(et_password.getText().toString().length());
    }

    private void login(String telephone, String password) {
        // The checks read the EditTexts directly, not the parameters. This still matches because
        // onClick passes the same trimmed text.
        if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
            showToast("用户名不能为空！");
            et_username.requestFocus();

        } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
            showToast("密码不能为空！");
            et_password.requestFocus();
        } else {
            http_login(telephone, password);

        }

    }

    private void http_login(String telephone, String password) {
        // LinkedHashMap keeps insertion order, so the JSON body lists username, password and
        // category in that order.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("username", telephone);
        linkedHashMap.put("password", password);
        linkedHashMap.put("category", 10);
        JSONObject jsonObject = new JSONObject(linkedHashMap);
        // The base address comes from AppConfig when it is non-null, otherwise from the fixed
        // default host, with /uaa/obtainToken appended.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                (AppConfig.standInUrl() != null ? AppConfig.standInUrl() : "https://auth.example:8090") + "/uaa/obtainToken",
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleTokenResponse(response);
            }

            public void handleTokenResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    TokenInfo tokenInfo = gson.fromJson(response.toString(), TokenInfo.class);
                    // A body such as {} parses into a TokenInfo with a null token, and
                    // TextUtils.isEmpty treats that as empty, so it is reported as wrong
                    // credentials.
                    if (TextUtils.isEmpty(tokenInfo.getAccessToken())) {
                        ToastUtils.showToast(LoginActivity.this, "用户名或密码错误！");
                        return;
                    }
                    gotoActivity(tokenInfo);

                } catch (Exception e) {
                    ToastUtils.showToast(LoginActivity.this, "用户名或密码错误！");

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs for network failures and error HTTP statuses. The user sees a generic retry
                // message, and the full error goes to the log.
                ToastUtils.showToast(LoginActivity.this, "接口错误，请稍后重试！");
                Log.e("TAG", error.getMessage(), error);

            }
        });
        // Nothing is sent until the request joins the shared queue, and the callbacks run later,
        // after this method has returned.
        MyApplication.getRequestQueue().add(jsonRequest);

    }

    private void gotoActivity(TokenInfo tokenInfo) {
        // The token fields are stored under fixed keys, and loginStatus is set to "login" as the
        // signed-in flag. The open id is stored as a long under user_id.
        SharedPreferencesUtil.putString("access_token", tokenInfo.getAccessToken());
        SharedPreferencesUtil.putString("refresh_token", tokenInfo.getRefreshToken());
        SharedPreferencesUtil.putString("client_id", tokenInfo.getClientId());
        SharedPreferencesUtil.putLong("user_id", tokenInfo.getOpenId());
        SharedPreferencesUtil.putString("loginStatus", "login");

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not come back here.
        finish();

    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        // Both values are trimmed before validation and before sending, so surrounding spaces
        // never reach the server.
        login(et_username.getText().toString().trim(), et_password.getText().toString().trim());
    }
}
