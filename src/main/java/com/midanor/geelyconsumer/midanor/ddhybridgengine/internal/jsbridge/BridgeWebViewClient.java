/*
 * Routes WebView navigation and page events for a BridgeWebView: bridge scheme URLs go to the
 * view's message queue, authorization URLs get the stored access token, and other URLs load
 * normally. After a page finishes it dispatches queued startup messages, on HTTP status 601 it
 * refreshes the token, and it reports start, finish and error events to an optional
 * WebViewListener. Overrides that use the bridge cast the WebView to BridgeWebView, so it must be
 * installed on one.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.bean.TokenInfo;
import com.midanor.geelyconsumer.common.data.action.ActionKeys;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.utils.LogUtil;
import com.midanor.geelyconsumer.common.utils.MyToast;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {
    /**
     * Optional; each callback checks it for null.
     */
    private WebViewListener mListener;

    public void setListener(WebViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Returning true stops WebView from loading the URL itself; only unrecognised URLs return
     * false and load normally.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        Log.d("TTT", "TTT---------->shouldOverrideUrlLoading---->" + url);

        view.getSettings().setDefaultTextEncodingName("UTF-8");
        boolean isUrl = true;
        if (url.startsWith("ddjsscheme://return/")) {
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String data = url;
            ((BridgeWebView) view).handlerReturnData(data);
        } else if (url.startsWith("ddjsscheme://")) {
            // The load signal injects the bridge script first; every bridge URL then flushes the
            // message queue.
            if (url.equals("ddjsscheme://__bridge_loaded__")) {
                BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
            }
            ((BridgeWebView) view).flushMessageQueue();
        } else if (url.startsWith(AppConfig.authUrl) && url.contains("response_type=code")) {
            // 授权请求需带上本地保存的 access_token，没有则跳转登录

            String token = SharedPreferencesUtil.getString("access_token", "");
            // Without a token the login screen opens and the original URL is not loaded, since
            // true is still returned.
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(view.getContext(), LoginActivity.class);
                view.getContext().startActivity(intent);
            } else {
                String result = url.replaceFirst("\\?", "?access_token=" + token + "&");
                Log.e("url", url);
                view.loadUrl(result);
                Log.d("TTT--temp", "TTT---------->shouldOverrideUrlLoading---->" + url);
            }

        } else {
            isUrl = false;
        }

        return isUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mListener != null) {
            mListener.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        super.onPageFinished(view, url);
        // Messages queued before the page loaded are sent now, and the list is set to null so
        // later page loads don't resend them.
        if (((BridgeWebView) view).getStartupMessage() != null) {
            for (Message m : ((BridgeWebView) view).getStartupMessage()) {
                ((BridgeWebView) view).dispatchMessage(m);
            }
            ((BridgeWebView) view).setStartupMessage(null);
        }

        if (mListener != null) {
            mListener.onPageFinished();
        }

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int code = errorResponse.getStatusCode();
            // Success stores the new token and reloads the page; a parse failure or a failed
            // refresh clears saved preferences, broadcasts the logout action and opens the login
            // screen.
            if (code == 601) {//无效的tocken
                VolleyRequests.refreshToken(new IRequestCallback() {
                    @Override
                    public void onFetchSuccess(String data) {
                        try {
                            TokenInfo tokenInfo = new Gson().fromJson(data, TokenInfo.class);
                            SharedPreferencesUtil.putString("access_token", tokenInfo.getAccessToken());
                            view.reload();
                            Log.d("TTT--temp", "TTT----------> view.reload()==" + view.getUrl());
                        } catch (Exception e) {
                            MyToast.showToast(MyApplication.getInstance().getApplicationContext(), "登录已失效，需要重新登录");
                            Tools.clearSp();
                            Intent intent = new Intent();
                            intent.setAction(ActionKeys.actionMainLoginout);
                            view.getContext().sendBroadcast(intent);
                            Intent intent1 = new Intent(view.getContext(), LoginActivity.class);
                            view.getContext().startActivity(intent1);
                        }
                    }

                    @Override
                    public void onFetchFail(ApiError error) {
                        MyToast.showToast(MyApplication.getInstance().getApplicationContext(), "登录已失效，需要重新登录");
                        Tools.clearSp();
                        Intent intent = new Intent();
                        intent.setAction(ActionKeys.actionMainLoginout);
                        view.getContext().sendBroadcast(intent);
                        Intent intent1 = new Intent(view.getContext(), LoginActivity.class);
                        view.getContext().startActivity(intent1);
                    }
                });


            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load; no certificate error is passed through.
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mListener != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtil.e("onReceivedError", "url--" + view.getUrl() + "---" + error.getDescription() + error.getErrorCode());
                // On Android M and later, error code -11 is logged but not reported to the
                // listener; older versions report every error.
                if (-11 != error.getErrorCode()) {
                    mListener.onReceivedError();
                }
            } else {
                mListener.onReceivedError();
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("TTT", "TTT---------->shouldInterceptRequest---->" + request.getUrl().toString());
        }
        // Only logs the request and leaves loading to the default handling.
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Page lifecycle hooks for the screen hosting the WebView.
     */
    public interface WebViewListener {
        void onPageStarted();//开始加载

        void onPageFinished();

        void onReceivedError();
    }
}
