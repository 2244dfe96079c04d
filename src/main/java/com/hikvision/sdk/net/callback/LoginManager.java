/*
 * Logs a user in to and out of the server over HTTP and records the session that every other
 * request needs. login hashes the password, scores its strength and sends both with the MAC
 * address. On a valid reply it stores the address and session ID in SDKConstant, which
 * isLoginInfoMissing reads, and the login data in SessionManager, which the playback code reads.
 * logout sends the stored session ID and clears the SDKConstant values. Results reach the caller
 * only through the ResultCallback: onSuccess carries the login params or true, and onFailure
 * carries nothing.
 */
package com.hikvision.sdk.net.callback;

import com.hikvision.sdk.consts.SDKConstant;
import com.hikvision.sdk.net.bean.LogoutBody;
import com.hikvision.sdk.net.bean.ResponseBody2;
import com.hikvision.sdk.net.http.EmptyResponseHandler;
import com.hikvision.sdk.net.http.RequestManager;
import com.hikvision.sdk.session.SessionManager;
import com.hikvision.sdk.util.SdkLogger;
import com.hikvision.sdk.util.SdkUtils;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 登录和登出的管理.
 */
public class LoginManager extends SessionBase {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a partly built object.
     */
    private static volatile LoginManager instance;

    private LoginManager() {}

    /**
     * Gets the single instance of LoginManager.
     * 
     * @return single instance of LoginManager
     */
    public static LoginManager getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 登录.
     * 
     * @param loginAddress 登录地址（格式为 https://ip:port）
     * @param userName 用户名
     * @param password 密码
     * @param mac MAC地址
     * @param callback 回调
     */
    public void login(String loginAddress, final String userName, String password, String mac,
        final ResultCallback callback) {
        // The strength score is taken from the plain password before hashing, and its string form
        // is sent as passwordLevel.
        String pws = String.valueOf(
            PasswordStrengthChecker.getInstance().evaluateStrength(userName, password));
        String md5Pwd = SdkUtils.md5Hex(password);
        // Only the host part goes in the loginAddr parameter; the full address is still the base
        // of the request URL.
        String loginAddr = SdkUtils.extractHostFromUrl(loginAddress);
        String queryUrl = String.format("%s/msp/mobile/login", loginAddress);
        String params = String.format(
            "password=%s&mac=%s&loginAddr=%s&passwordLevel=%s&captchaKey=&captcha=",
            md5Pwd, mac, loginAddr, pws);
        String url = queryUrl + "?" + params;
        try {
            // The client decodes and re-encodes url, so the user name goes in RequestParams.
            RequestManager.getInstance().get(url, new RequestParams("username", userName), new EmptyResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String response,
                    Throwable throwable) {
                    callback.onFailure();
                    SdkLogger.error(
                        "login()-->" + "网络连接失败:[status:" + statusCode + " msg:" + response + "]");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    // Fails unless the XML parses, its status equals 200 and it carries params;
                    // the params object is what callers later receive in onSuccess.
                    ResponseBody2 body = SdkUtils.fromXml(response, ResponseBody2.class);
                    if (body == null || body.getStatus() != HttpStatus.SC_OK
                        || body.getParams() == null) {
                        callback.onFailure();
                        SdkLogger.error("login()-->" + "http返回为空或状态码非200: "
                            + response);
                    } else {
                        // loginAddress here is the method parameter, which hides the inherited
                        // field of the same name; that field only changes when isLoginInfoMissing
                        // reloads it from SDKConstant.
                        SDKConstant.loginAddress = loginAddress;
                        SDKConstant.sessionId = body.getParams().getSessionId();
                        // SessionManager keeps the full login data, such as the server info that
                        // playback reads, separately from the two SDKConstant strings.
                        SessionManager.getInstance().setLoginData(body.getParams());
                        SessionManager.getInstance().setLoginAddress(loginAddress);
                        callback.onSuccess(body.getParams());
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while the request is sent; errors in the reply are reported
            // through the handler above instead.
            e.printStackTrace();
            SdkLogger.error("login()-->" + "http请求异常:[" + e.getMessage() + "]");
            callback.onFailure();
        }
    }

    /**
     * 登出.
     * 
     * @param callback 成功时返回true，失败时回调onFailure
     */
    public void logout(final ResultCallback callback) {
        // This call also loads loginAddress and sessionId from SDKConstant, and the URL below is
        // built from them.
        if (isLoginInfoMissing()) {
            SdkLogger.error("logout()-->" + "请求mLoginAddress或mSessionId为空");
            callback.onFailure();
        } else {
            String queryUrl = String.format("%s/msp/mobile/logout", loginAddress);
            String params = String.format("sessionID=%s", sessionId);
            String url = queryUrl + "?" + params;
            try {
                RequestManager.getInstance().get(url, new EmptyResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response,
                        Throwable throwable) {
                        callback.onFailure();
                        SdkLogger.error(
                            "logout()-->" + "网络连接失败:[status:" + statusCode + " msg:" + response + "]");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        LogoutBody logOutEntity = SdkUtils.fromXml(response, LogoutBody.class);
                        if (logOutEntity == null
                            || HttpStatus.SC_OK != logOutEntity.getStatus()) {
                            SdkLogger.error("logout()-->" + "http返回为空或状态码非200");
                            callback.onFailure();
                        } else {
                            // Emptying both values makes isLoginInfoMissing return true for every
                            // later request until login succeeds again.
                            SDKConstant.loginAddress = "";
                            SDKConstant.sessionId = "";
                            callback.onSuccess(true);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                SdkLogger.error("logout()-->" + "http请求异常:[" + e.getMessage() + "]");
                callback.onFailure();
            }
        }
    }

}
