/*
 * Serves native bridge calls from a BridgeWebView page (encrypt, decrypt, QR scan, payment, HTTP
 * requests and opening links) and replies with strings built by ResultCallBack or FailResult.
 * Argument errors are answered at once. pay and request finish on background threads and post
 * their outcome to mRequestHandler, which invokes the callback saved in mCallBackFunction and then
 * clears it. scan and share store their callback in the static Hybrid.mCallBackFunction instead.
 * Several methods cast mContext to an activity type, so the instance must be built with that
 * activity.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.BridgeActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.HybridActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.bean.AliPayResult;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.BridgeWebView;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.jsbridge.CallBackFunction;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.result.FailResult;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.Hybrid;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    /**
     * Message.what codes for mRequestHandler: SDK_PAY_FLAG carries the Alipay result map, and
     * REQUEST_FLAG carries a reply string that is already built.
     */
    private static final int REQUEST_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code that scan passes to startActivityForResult.
     */
    public static final int REQ_SCAN = 0;
    private Context mContext;
    private BridgeWebView mBridgeWebView;
    /**
     * Callback for the pending pay or request. A second call before the first finishes replaces
     * it, and the handler answers whichever callback was stored last.
     */
    private CallBackFunction mCallBackFunction;

    public Util(BridgeWebView bridgeWebView, Context context) {
        mBridgeWebView = bridgeWebView;
        mContext = context;
    }

    /**
     * Parses data as {corpId, data:{h, w}} only to require those keys. A successful reply carries
     * the same two fixed strings whatever the input. A missing key or invalid JSON lands in the
     * catch and answers 失败.
     */
    public void encrypt(String data, CallBackFunction callBackFunction) {
        mCallBackFunction = callBackFunction;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String corpId = jsonObject.getString("corpId");
            JSONObject jsonObjectTemp = jsonObject.getJSONObject("data");
            String h = jsonObjectTemp.getString("h"); //被加密的字段
            String w = jsonObjectTemp.getString("w"); //被加密的字段
            JSONObject result = new JSONObject();
            result.put("h", "1_1_29ae62f3a655aecd14b639a5aa50d3408e21c1ff668c71ea78f3d5cc340a9880");
            result.put("w", "1_1_62983a28e92e59e2d889eb6bbba872cc141dd7b495e7a076847125fe70472e1e");
            String res = new ResultCallBack().onSuccessResult(result);
            mCallBackFunction.onCallBack(res);
        } catch (Exception e) {
            e.printStackTrace();
            String res = new ResultCallBack().onFailResult("失败");
            mCallBackFunction.onCallBack(res);
        }
    }

    /**
     * Same key checks as encrypt; on success it returns fixed h and w values that do not depend on
     * the input.
     */
    public void decrypt(String data, CallBackFunction callBackFunction) {
        mCallBackFunction = callBackFunction;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String corpId = jsonObject.getString("corpId");
            JSONObject jsonObjectTemp = jsonObject.getJSONObject("data");
            String h = jsonObjectTemp.getString("h"); //加密的字段
            String w = jsonObjectTemp.getString("w"); //加密的字段
            JSONObject result = new JSONObject();
            result.put("h", "hello");
            result.put("w", "world");
            String res = new ResultCallBack().onSuccessResult(result);
            mCallBackFunction.onCallBack(res);
        } catch (Exception e) {
            e.printStackTrace();
            String res = new ResultCallBack().onFailResult("失败");
            mCallBackFunction.onCallBack(res);
        }
    }

    /**
     * type must be present but is otherwise unused. Bad JSON, a missing key, or a context that is
     * not a BridgeActivity (ClassCastException) answers with a failure; on success nothing replies
     * here.
     */
    public void scan(String data, CallBackFunction callBackFunction) {
        Hybrid.mCallBackFunction = callBackFunction;

        try {
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.getString("type");
            BridgeActivity bridgeActivity = (BridgeActivity) mContext;
            Intent intent = new Intent(bridgeActivity, CaptureActivity.class);
            bridgeActivity.startActivityForResult(intent, REQ_SCAN);
        } catch (Exception e) {
            e.printStackTrace();
            callBackFunction.onCallBack(new ResultCallBack().onFailResult("失败"));
        }
    }

    /**
     * Only stores the callback; data is not read and nothing replies here.
     */
    public void share(String data, CallBackFunction callBackFunction) {
        Hybrid.mCallBackFunction = callBackFunction;
    }

    @SuppressLint("HandlerLeak")
    private Handler mRequestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: { //alipay
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    String result;
                    // Any other status string is passed unchanged as the failure message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        result = new ResultCallBack().onSuccessResult("成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        result = new ResultCallBack().onFailResult(resultStatus);
                    }
                    mCallBackFunction.onCallBack(result);
                    // Cleared once answered, so each stored callback receives at most one result
                    // from this handler.
                    mCallBackFunction = null;
                    break;
                }
                case REQUEST_FLAG: {
                    mCallBackFunction.onCallBack((String) msg.obj);
                    mCallBackFunction = null;
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    private static final String ALIPAY = "1";
    private static final String WEPAY = "2";
    public void pay(String data, CallBackFunction callBackFunction) {
        mCallBackFunction = callBackFunction;

        try {
            JSONObject jsonObject = new JSONObject(data);
            // "1" routes arg.credential to alipay, and any value other than "1" or "2" fails with
            // 参数错误. A missing platform, arg or credential throws JSONException, which is answered
            // as 参数格式错误.
            String paySdk = jsonObject.getString("platform");
            JSONObject arg = jsonObject.getJSONObject("arg");
            if (ALIPAY.equals(paySdk)) {
                alipay(arg.getString("credential"), callBackFunction);
            } else if (WEPAY.equals(paySdk)) {
                // WeChat Pay is accepted but not handled
            } else {
                callBackFunction.onCallBack(new ResultCallBack().onFailResult("参数错误"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callBackFunction.onCallBack(new ResultCallBack().onFailResult("参数格式错误"));
        }
    }

    private void alipay(String arg, CallBackFunction callBackFunction) {
        final String orderInfo = arg;   // 订单信息
        // payV2 blocks until the payment flow returns, so it runs on a new thread. Its result map
        // is posted as SDK_PAY_FLAG; mContext must be an Activity for the PayTask cast.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mRequestHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void request(String data, CallBackFunction callBackFunction) {
        mCallBackFunction = callBackFunction;

        try {
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.getString("url");
            if (TextUtils.isEmpty(url)) {
                callBackFunction.onCallBack(new ResultCallBack().onFailResult("url参数格式错误"));
                return;
            }

            String data1 = jsonObject.optString("data");
            // header is required; it is read as a string and parsed by Gson into a string map used
            // as the request headers.
            String headerString = jsonObject.getString("header");
            Type header = new TypeToken<Map<String, String>>() { }.getType();
            Gson gson = new Gson();
            Map<String, String> headerMap = gson.fromJson(headerString, header);
            String method = jsonObject.optString("method");
            try {
                // An empty or missing method means GET. Only the exact strings GET and POST are
                // accepted, so "post" fails. For POST a missing data becomes an empty body,
                // because optString returns "" for it.
                if (TextUtils.isEmpty(method) || method.equals("GET")) { //get
                    makeGetOrPostRequest(callBackFunction, url, headerMap, null);
                } else if (method.equals("POST")) { //post
                    makeGetOrPostRequest(callBackFunction, url, headerMap, data1);
                } else {
                    callBackFunction.onCallBack(new ResultCallBack().onFailResult("method参数格式错误"));
                }
            } catch (IOException e) {
                e.printStackTrace();
                callBackFunction.onCallBack(new ResultCallBack().onFailResult("失败"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callBackFunction.onCallBack(new ResultCallBack().onFailResult("参数格式错误"));
        }
    }

    /**
     * http GET or POST
     * @param callBackFunction
     * @param url
     * @param headerMap
     * @param bodyData POST body, null for GET
     * @throws IOException
     */
    private void makeGetOrPostRequest(CallBackFunction callBackFunction, String url, Map<String, String> headerMap,
                                 String bodyData) throws IOException {
        // A new client is built on every call. enqueue makes this return at once, and the page is
        // answered later through mRequestHandler.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder = builder.url(url).headers(Headers.of(headerMap));
        // A non-null body turns the request into a POST with a JSON content type; with null,
        // OkHttp's default GET is used.
        if (null != bodyData) {
            builder = builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyData));
        }
        Request request = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp worker thread. The fixed failure reply is posted
                // from a new thread as REQUEST_FLAG.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = REQUEST_FLAG;
                        msg.obj = new ResultCallBack().onFailResult("GET请求失败");
                        mRequestHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(runnable);
                payThread.start();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                // Only a 2xx response with a body succeeds, and its text is passed through as the
                // success payload; string() reads and closes the body. A non-2xx response is
                // closed here and reported with the same text as a missing body.
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String responseBody = response.body().string();
                        result = new ResultCallBack().onSuccessResult(responseBody);
                    } else {
                        result = new ResultCallBack().onFailResult("失败了");
                    }
                } else {
                    response.close();
                    result = new ResultCallBack().onFailResult("失败了");
                }
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = REQUEST_FLAG;
                        msg.obj = result;
                        mRequestHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(runnable);
                payThread.start();
            }
        });
    }

    /**
     * Needs a non-empty url and a HybridActivity context. On success no callback is invoked. A
     * missing url answers FailResult("参数错误"), while bad JSON or a ClassCastException gets
     * FailResult's no-argument form.
     */
    public void openLink(String data, CallBackFunction callBackFunction) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                ((HybridActivity) mContext).openInNewWindow(url);
            } else {
                callBackFunction.onCallBack(new FailResult("参数错误").toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBackFunction.onCallBack(new FailResult().toJson());
        }
    }
}
