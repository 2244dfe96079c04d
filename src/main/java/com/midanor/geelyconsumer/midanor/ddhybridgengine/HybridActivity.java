/*
 * Hosts a bridged web view and routes its JavaScript calls to native handler classes. loadPage
 * sends the user to LoginActivity when a URL matches a sign-on prefix and no access token is
 * stored. initWebView configures the view and registers one handler, under HybridConfig.sFunction,
 * that passes every call to dispatchTask. dispatchTask maps the dotted handler name to a class in
 * this package by reflection, builds a new instance of it with the web view and this activity, and
 * invokes the named method. Handler objects cast their Context back to this activity to drive the
 * header, menu and share UI, which subclasses implement, and can park callbacks in the id-keyed
 * map. initWebView must run before loadPage, because only initWebView sets mWebView.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.bean.MenuItemBean;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeHandler;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.DefaultHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HybridActivity extends BaseActivity {

    private static final String TAG = "Hybrid";
    /**
     * Set only by initWebView; loadPage and the fallback callback in dispatchTask use it
     * afterwards.
     */
    private BridgeWebView mWebView;

    /**
     * Callbacks kept between a bridge call and a later UI event; Navigation stores them under the
     * ids "setRightBtn" and "setMenu".
     */
    private Map<String, CallBackFunction> mCallBackFunctionMap = new HashMap<>();

    protected void loadPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            //判断uaa
            if (shouldOverride(url,HybridConfig.GEELY_UAA) && TextUtils.isEmpty(SharedPreferencesUtil.getString("access_token", ""))) {
                startActivity(new Intent(this,LoginActivity.class));
            } else {
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Plain prefix match in list order: the first entry the URL starts with returns true, and an
     * empty list returns false.
     */
    private boolean shouldOverride(String url, List<String> list) {
        for (String item : list) {
            if (url.startsWith(item)) {
                return true;
            }
        }
        return false;
    }

    protected void initWebView(BridgeWebView webView) {
        this.mWebView = webView;
        initWebViewSetting(webView);
        // Third-party cookies can only be allowed per WebView on API 21 and later, which is why
        // this is version-gated.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // Removing these three names means page script cannot reach any objects the platform had
        // registered under them.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.setDefaultHandler(new DefaultHandler());
        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Every JavaScript call sent under "dd.native.call" ends up in dispatchTask; other handler
        // names go to the DefaultHandler set above.
        webView.registerHandler(HybridConfig.sFunction, new BridgeHandler() {
            @Override
            public void handle(String data, CallBackFunction function) {
                dispatchTask(data, function);
            }
        });
    }

    /**
     * Both "handlerName" and "params" are required. A missing key throws JSONException, which is
     * only printed, and the page gets no reply.
     */
    private void dispatchTask(String data, CallBackFunction function) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            final String mHandlerName = jsonObject.getString("handlerName");
            // getString also returns a nested JSON value as text, so each handler method gets a
            // string that it parses again with new JSONObject.
            String mParams = jsonObject.getString("params");
            Log.d(TAG, "# ============ ");
            Log.d(TAG, "# request call ---> " + mHandlerName);
            Log.d(TAG, "# request params ---> " + mParams);

            CallBackFunction mFunction;
            // When the page passed no callback, the reply is sent to a page-side handler with the
            // same name as the call, for example "biz.navigation.show".
            if (function == null) {
                mFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        mWebView.callHandler(mHandlerName, data, null);
                    }
                };
            } else {
                mFunction = function;
            }
            // handlerName 形如 a.b.class.method，映射为本包下 a.b.Class 的 method 方法
            String[] strings = mHandlerName.split("\\.");
            StringBuilder builder = new StringBuilder();
            builder.append("com.midanor.geelyconsumer.midanor.ddhybridgengine");
            String name = strings[strings.length - 2];
            String nameFirstUp = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            String method = strings[strings.length - 1];
            for (int i = 0; i < strings.length - 2; i++) {
                builder.append(".");
                builder.append(strings[i]);
            }
            builder.append(".");
            builder.append(nameFirstUp);
            Class<?> clz = Class.forName(builder.toString());
            // A new instance is made for every call, so instance fields of a handler class do not
            // survive from one call to the next. The target class must have a public constructor
            // taking (BridgeWebView, Context) and a public method taking (String,
            // CallBackFunction).
            Object result = clz.getConstructor(BridgeWebView.class, Context.class).newInstance(mWebView, this);
            Method met = clz.getMethod(method, String.class, CallBackFunction.class);
            // Exceptions thrown inside the handler reach the catch below wrapped in
            // InvocationTargetException. Every caught failure is only printed, and no callback is
            // invoked.
            met.invoke(result, mParams, mFunction);
        } catch (JSONException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | InstantiationException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void initWebViewSetting(BridgeWebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 设定支持viewport
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(true);
        // This second setCacheMode call is the one in effect, so content is read from cache when
        // available and from the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用cache中内容
        String ua = webSettings.getUserAgentString();
        // For example, a user agent "UA" becomes "UA/hanweb_android_/hanweb/dtdreamweb/".
        ua = ua + "/hanweb_android_" + "/hanweb/" + "dtdreamweb" + "/";
        webSettings.setUserAgentString(ua);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from Lollipop on, so older devices keep their default
            // handling.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * bridge 回调
     *
     * @param id       id
     * @param callback callback
     */
    public void putCallback(String id, CallBackFunction callback) {
        // A second put with the same id replaces the earlier callback.
        mCallBackFunctionMap.put(id, callback);
    }

    /**
     * @param id id
     * @return CallBackFunction
     */
    public CallBackFunction getCallback(String id) {
        // Returns null when nothing is stored under the id, or when it has been cleared.
        return mCallBackFunctionMap.get(id);
    }

    public void clearCallback(String id) {
        mCallBackFunctionMap.remove(id);
    }

    /**
     * Handler classes such as Navigation reach these methods by casting the Context they were
     * constructed with. That cast works because dispatchTask passes this activity as the Context.
     */
    public abstract void showPreLoader(String loadingText, boolean show);

    public abstract void setLeft(String title);

    public abstract void setHeadTitle(String title);

    public abstract void hiddenCloseButton(boolean bl);

    public abstract void setHeaderVisible(boolean b);

    public abstract void setHeaderBackgroundColor(String color);

    public abstract void setHeaderBackground(String path);

    /**
     * Called by Navigation.setRightBtn; usedByCode receives the page's "control" flag.
     */
    public abstract void setTextMenu(String text, boolean show, boolean usedByCode);

    /**
     * Every item has already been checked to have a non-empty id and an iconId that is a key of
     * HybridConfig.MENU_ICON.
     */
    public abstract void setMenuGroup(String backgroundColor, String textColor, List<MenuItemBean> itemList);

    public abstract void setSegmentedTitles(List<String> segmentedTitles);

    public abstract void share(String url, String conetnt, String iconUrl, String titile);

    public abstract void openInNewWindow(String url);

}
