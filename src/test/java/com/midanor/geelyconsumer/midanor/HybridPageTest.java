/*
 * Tests the hybrid web container by playing the page's side of its JS bridge through the WebView
 * client. pageCalls sends a dd.native.call message as the bridge script does. First comes a queue
 * signal URL, which the native side answers by loading the _fetchQueue script. Then comes a return
 * URL carrying the URL-encoded message array. reply reads the native answer back from the last
 * loaded javascript URL and matches its responseId to the call's callbackId.
 */
package com.midanor.geelyconsumer.midanor;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.activity.LoginActivity;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page opened in the hybrid container, as the side menu's news entry
 * opens it, and the page's calls through the JS bridge.
 */
public class HybridPageTest extends AppTestBase {

    private BridgeActivity open(String url) {
        // the side menu's "新闻活动": an implicit intent named after the class, limited to the app
        Intent intent = new Intent("com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity");
        // Limiting the intent to the app's package keeps resolution inside the app. The assertion
        // checks that the action resolves to BridgeActivity before it is built.
        intent.setPackage(context().getPackageName());
        intent.putExtra("url", url);
        assertEquals(BridgeActivity.class.getName(),
                context().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
    }

    /** What the page's bridge script does: signal the queue, then hand it over when asked. */
    private static void pageCalls(BridgeWebView web, String handlerName, String params, String callbackId) throws Exception {
        // The handler name and its params are nested as a JSON string under data, inside an outer
        // message addressed to dd.native.call.
        JSONObject data = new JSONObject().put("handlerName", handlerName).put("params", new JSONObject(params));
        JSONObject message = new JSONObject().put("handlerName", "dd.native.call").put("data", data.toString());
        // Without a callback id, no answer is matched. The preloader and notify calls below pass
        // null.
        if (callbackId != null) {
            message.put("callbackId", callbackId);
        }
        override(web, "ddjsscheme://__QUEUE_MESSAGE__/");
        // The native side must answer the queue signal by asking the page for its queue before the
        // queue URL is sent.
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf((WebView) web).getLastLoadedUrl());
        String queue = new JSONArray().put(message).toString();
        // The queue is a JSON array of one message, URL-encoded into the path after _fetchQueue/.
        override(web, "ddjsscheme://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    @Test
    public void pageLoadsAndItsTitleCallIsAnswered() throws Exception {
        String url = server.baseUrl() + "/consumer/activities/index.html#/";
        BridgeActivity activity = open(url);
        BridgeWebView web = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf((WebView) web).getLastLoadedUrl());
        // The page is reported as finished before any bridge traffic, as in a real load.
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, url);

        pageCalls(web, "biz.navigation.setTitle", "{\"title\":\"活动详情\"}", "cb_1");

        assertEquals("活动详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // An errorCode of "0" in the reply to cb_1 marks the call as answered successfully.
        assertEquals("0", reply(web, "cb_1").getString("errorCode"));
    }

    /** The bridge's last answer to the page, for the call with this callback id. */
    private static JSONObject reply(BridgeWebView web, String callbackId) throws Exception {
        String reply = shadowOf((WebView) web).getLastLoadedUrl();
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"));
        // The message sits between the first (' and the last '). Escaped quotes and backslashes
        // are unescaped before parsing, and responseData is itself a JSON string.
        String arg = reply.substring(reply.indexOf("('") + 2, reply.lastIndexOf("')"));
        JSONObject message = new JSONObject(arg.replace("\\\"", "\"").replace("\\\\", "\\"));
        assertEquals(callbackId, message.getString("responseId"));
        return new JSONObject(message.getString("responseData"));
    }

    @Test
    public void aScanTheUserBacksOutOfIsAnsweredAsCancelled() throws Exception {
        BridgeActivity activity = open(server.baseUrl() + "/page");
        BridgeWebView web = activity.findViewById(R.id.web_view);
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, "x");

        pageCalls(web, "biz.util.scan", "{\"type\":\"qr\"}", "cb_2");
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // Backing out of the scanner returns RESULT_CANCELED with no data. The bridge answers with
        // code -1 and the message 取消.
        shadowOf(activity).receiveResult(scan.intent, android.app.Activity.RESULT_CANCELED, null);

        JSONObject answer = reply(web, "cb_2");
        assertEquals("-1", answer.getString("errorCode"));
        assertEquals("取消", answer.getString("errorMessage"));
    }

    @Test
    public void aGetRequestWithoutMethodOrDataIsAnswered() throws Exception {
        BridgeActivity activity = open(server.baseUrl() + "/page");
        BridgeWebView web = activity.findViewById(R.id.web_view);
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, "x");

        pageCalls(web, "biz.util.request", "{\"url\":\"" + server.baseUrl() + "/consumer/carousel.json\",\"header\":{}}", "cb_3");
        // The answer comes only after the HTTP request completes, so the test waits until the last
        // loaded URL mentions cb_3.
        waitFor("the answer", () -> shadowOf((WebView) web).getLastLoadedUrl().contains("cb_3"));
        assertEquals("0", reply(web, "cb_3").getString("errorCode"));
    }

    @Test
    public void aHandlerThatAnswersFromAnotherThreadIsAnswered() throws Exception {
        BridgeActivity activity = open(server.baseUrl() + "/page");
        BridgeWebView web = activity.findViewById(R.id.web_view);
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, "x");
        // The dd.native.call handler is replaced with one that replies from a new thread. This
        // checks that an off-thread callback still reaches the page.
        web.registerHandler("dd.native.call", (data, function) ->
                new Thread(() -> function.onCallBack("{\"errorCode\":\"0\"}")).start());

        pageCalls(web, "biz.util.request", "{}", "cb_4");
        waitFor("the answer", () -> shadowOf((WebView) web).getLastLoadedUrl().contains("cb_4"));
        assertEquals("0", reply(web, "cb_4").getString("errorCode"));
    }

    @Test
    public void thePagesPreloaderHidesWhenThePageAsks() throws Exception {
        BridgeActivity activity = open(server.baseUrl() + "/page");
        BridgeWebView web = activity.findViewById(R.id.web_view);
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, "x");

        pageCalls(web, "device.notification.showPreloader", "{\"text\":\"加载中\",\"showIcon\":true}", null);
        // showPreloader shows a dialog, taken as the latest one, and hidePreloader must dismiss
        // that same dialog.
        android.app.Dialog preloader = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(preloader.isShowing());
        pageCalls(web, "device.notification.hidePreloader", "{}", null);
        assertTrue(!preloader.isShowing());
    }

    @Test
    public void agreementPageAnswersItsOpenerAndClosePageFinishes() throws Exception {
        BridgeActivity activity = open(server.baseUrl() + "/consumer/store/index.html?#/other-contract/0?readOnly=0");
        BridgeWebView web = activity.findViewById(R.id.web_view);
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, "x");

        // On the contract page, a notify named contract with userInfo true finishes the container
        // and hands checked = true to its opener.
        pageCalls(web, "device.notification.notify", "{\"name\":\"contract\",\"userInfo\":true}", null);

        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("checked", false));
    }

    @Test
    public void authorizationLinkCarriesTheTokenOrAsksForLogin() throws Exception {
        BridgeActivity activity = open(server.baseUrl() + "/page");
        BridgeWebView web = activity.findViewById(R.id.web_view);
        String authorize = AppConfig.authUrl + "/oauth/authorize?response_type=code&client_id=h5";

        // Without a login, loading the authorize URL starts the login page instead.
        override(web, authorize);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String token = logIn("13800000000", 7);
        override(web, authorize);
        // After login, the token goes in as access_token right after the ?, ahead of the original
        // query.
        assertEquals(AppConfig.authUrl + "/oauth/authorize?access_token=" + token + "&response_type=code&client_id=h5",
                shadowOf((WebView) web).getLastLoadedUrl());
    }

    private static void override(BridgeWebView web, String url) {
        // Calls the WebView client's URL override directly, as the WebView would for a navigation.
        shadowOf((WebView) web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }
}
