/*
 * Builds Retrofit service proxies and caches one per interface class, each backed by its own
 * OkHttpClient. That client adds the current user's tokens, JSON and platform headers to every
 * request. It then reads each response body for a business result code: 30008 broadcasts a relogin
 * action, and 10031 clears the stored VIN and posts a VehicleRefreshEvent. The base URL is read
 * from UrlConfig only when a service is built, which is why UrlConfig.setAccessUrl clears the
 * cache.
 */
package com.midanor.geelyconsumer.common.geely.netapi;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.common.data.action.ActionKeys;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.httplog.HttpLogInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc 创建Retrofit Service
 */

public class RetrofitClient {

    /**
     * Keyed by service interface. clearServiceCache empties it so that the next getService builds
     * a new client against the current base URL.
     */
    private static Map<Class<?>, Object> serviceCache = new ConcurrentHashMap<>();

    public static void clearServiceCache() {
        if (serviceCache != null && !serviceCache.isEmpty()) {
            serviceCache.clear();
        }
    }

    private static OkHttpClient buildHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // Tokens default to empty strings when there is no current user, so the
                        // headers are still added, only empty.
                        String accessToken = "";
                        String idToken = "";
                        String tcToken = "";
                        if (GeelyApp.getCurrentUser() != null) {
                            accessToken = GeelyApp.getCurrentUser().getAccessToken();
                            idToken = GeelyApp.getCurrentUser().getIdToken();
                            tcToken = GeelyApp.getCurrentUser().getTcToken();
                        }
                        // 添加通用的Header
                        Request originalRequest = chain.request();

                        Log.e("NETAPI", "request url ----> " + originalRequest.url() + "  *** method : " + originalRequest.method() + " *** body *** " + originalRequest.body());

                        Request.Builder builder = originalRequest.newBuilder()
                                .addHeader("Content-Type", "application/json; charset=utf-8")
                                .addHeader("Accept", "application/json")
                                .addHeader("idToken", idToken)
                                .addHeader("accessToken", accessToken)
                                .addHeader("tcToken", tcToken)
                                .addHeader("platform", UrlConfig.PLATFORM);

                        Request newRequest = builder.build();
                        Response response = chain.proceed(newRequest);
                        MediaType mediaType = response.body().contentType();
                        // string() reads and closes the body, so a new ResponseBody is created
                        // below from the same text and media type. Without it, the Gson converter
                        // downstream would find the body already consumed. The whole body is held
                        // in memory.
                        String content = response.body().string();
                        // Result codes are handled only as a side effect; the response is passed
                        // on with the same content whatever the HTTP status or code.
                        processResponseBody(content);
                        Log.e("NETAPI", "response url ---> " + response.request().url() + " *** code *** " + response.code());

                        return response.newBuilder()
                                .body(ResponseBody.create(mediaType, content))
                                .build();
                    }
                })
                .addNetworkInterceptor(new HttpLogInterceptor())
                .build();
    }



    /**
     * 响应code处理
     */
    private static void handleResultCode(int resultCode) {
        // Runs on the thread that executes the call, so the broadcast and the EventBus post happen
        // on that thread too.
        if (resultCode == 30008) {
            GeelyApp.getInstance().sendBroadcast(new Intent(ActionKeys.actionRelogin));
        }else if(resultCode == 10031){
            GeelyApp.getInstance().setVin("");
            EventBus.getDefault().post(new VehicleRefreshEvent());
        }
    }

    private static int parseResultCode(JSONObject object) {
        // Only the first key found is examined, in the order serviceResult, error, result,
        // resultCode, and -1 means no code was found. Traced: a serviceResult object holding error
        // with code 30008 recurses once, returns 30008, and handleResultCode broadcasts relogin.
        int code = -1;
        if(object.has("serviceResult")){
            JSONObject errorObj = object.optJSONObject("serviceResult");
            // optJSONObject gives null for a missing or non-object value, and
            // JSONObject.NULL.equals(null) is true, so both are skipped. A non-object
            // serviceResult leaves -1 without checking the other keys.
            if(!JSONObject.NULL.equals(errorObj) && !TextUtils.isEmpty(errorObj.toString())) {
                code = parseResultCode(errorObj);
            }
        }else if(object.has("error")) {
            JSONObject errorObj = object.optJSONObject("error");
            if(!JSONObject.NULL.equals(errorObj) && !TextUtils.isEmpty(errorObj.toString())) {
                code = errorObj.optInt("code");
            }
        }else if (object.has("result")) {
            JSONObject resultObj = object.optJSONObject("result");
            if (!JSONObject.NULL.equals(resultObj) && !TextUtils.isEmpty(resultObj.toString())) {
                code = parseResultCode(resultObj);
            }
        } else if (object.has("resultCode")) {  //返回错误码
            code = object.optInt("resultCode");
        }
        return code;
    }

    private static void processResponseBody(String content) {
        try {
            // Only text beginning with { is parsed, so arrays, plain text and bodies with leading
            // whitespace are skipped. A JSONException is caught and only printed, so a malformed
            // body never fails the request.
            if (content.startsWith("{")) {
                JSONObject body = new JSONObject(content);
                if (!body.equals(JSONObject.NULL)) {
                    handleResultCode(parseResultCode(body));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static <T> T getService(Class<T> cls) {
        Object service = serviceCache.get(cls);
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(buildHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(UrlConfig.getAccessUrl())
                    .build();
            service = retrofit.create(cls);
            serviceCache.put(cls, service);
        }
        // The cast holds because each cached value was created by retrofit.create for the class it
        // is stored under.
        return (T) service;
    }
}
