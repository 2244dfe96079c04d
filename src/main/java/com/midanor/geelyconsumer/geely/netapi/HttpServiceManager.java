/*
 * Creates and holds the Retrofit service for the app's main backend and wraps its calls, building
 * the request parameter maps. Every request passes through an OkHttp network interceptor that adds
 * JSON, language, platform and user token headers. The interceptor then reads the whole response
 * body, scans it for an error code and rebuilds the body so later stages can still read it.
 * getService builds the service lazily from the URL stored in IpConfig, setBaseUrl rebuilds it,
 * and releaseInstance clears it so the next call builds it again. An error code of 30008, wherever
 * parseErrorCode finds it, sends the ACTION_RELOGIN broadcast.
 */
package com.midanor.geelyconsumer.geely.netapi;

import android.content.Intent;
import android.text.TextUtils;

import com.midanor.geelyconsumer.geely.activity.language.LanguageHelper;
import com.midanor.geelyconsumer.geely.application.GeelyApp;
import com.midanor.geelyconsumer.common.geely.data.response.Achievement;
import com.midanor.geelyconsumer.common.geely.data.response.FlowResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.SignMsgResponse;
import com.midanor.geelyconsumer.common.geely.data.response.TripToken;
import com.midanor.geelyconsumer.geely.utils.EncodeUtil;
import com.midanor.geelyconsumer.geely.utils.Utils;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpServiceManager {

    private static Retrofit retrofit;
    private static HttpServiceInterface service;


    /**
     * Only the service is cleared; getService then builds a new client and Retrofit from the
     * access URL stored at that moment.
     */
    public static void releaseInstance(){
        service = null;
    }


    /**
     * 实例化OKHttpClient
     */
    private static OkHttpClient getClient() {
        //log拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //添加请求头并检查响应错误码的拦截器
        Interceptor logInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                String accessToken = "";
                String idToken = "";
                String tcToken = "";
                // With no current user, the three token headers are still sent, with empty values.
                if (GeelyApp.getCurrentUser() != null) {
                    accessToken = GeelyApp.getCurrentUser().getAccessToken();
                    idToken = GeelyApp.getCurrentUser().getIdToken();
                    tcToken = GeelyApp.getCurrentUser().getTcToken();
                }
                String language = LanguageHelper.getCurrentLanguageName();
                // addHeader appends rather than replaces, so each name is added next to any value
                // the request already carries.
                request = request.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .addHeader("Accept", "application/json")
                        .addHeader("language", language)
                        .addHeader("idToken", idToken)
                        .addHeader("accessToken", accessToken)
                        .addHeader("tcToken", tcToken)
                        .addHeader("platform", "NON-CMA")
                        .build();
                Response response = chain.proceed(request);
                MediaType mediaType = response.body().contentType();
                // string() reads the whole body into memory and consumes it. The text is therefore
                // kept and wrapped in a new body with the same media type below; otherwise the
                // converters after this step would receive a body that was already read.
                String respBodyStr = response.body().string();
                // Used only for its side effect; the response is passed on unchanged whatever code
                // is found.
                HttpServiceManager.checkError(respBodyStr);
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, respBodyStr))
                        .build();
            }
        };
        // Added as a network interceptor, so it runs for requests that actually go over the
        // network.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(logInterceptor)
                .build();
        return okHttpClient;
    }


    /**
     * Only 30008 has an effect, sending ACTION_RELOGIN through the application context. Every
     * other code, including the -1 returned when nothing is found, is ignored.
     */
    private static void checkErrorCode(int errorCode) {
        if (errorCode == 30008) {
            //通知重新登录
            GeelyApp.getInstance().sendBroadcast(new Intent(BroadcastAction.ACTION_RELOGIN));
        }
    }

    /**
     * Keys are tried in the order serviceResult, error, result, resultCode, operationResult, and
     * only the first one present is used. serviceResult and result are searched again recursively,
     * and error gives its code field. For example, {"result":{"resultCode":30008}} recurses into
     * result and returns 30008. If the chosen key does not hold an object, -1 is returned and
     * later keys are not tried. optInt returns 0 for a value that is not numeric.
     */
    private static int parseErrorCode(JSONObject jsonObject) {
        int errorCode = -1;
        if (jsonObject.has("serviceResult")) {
            JSONObject serviceObj = jsonObject.optJSONObject("serviceResult");
            if (!JSONObject.NULL.equals(serviceObj) && !TextUtils.isEmpty(serviceObj.toString())) {
                errorCode = parseErrorCode(serviceObj);
            }
        } else if (jsonObject.has("error")) {
            JSONObject errorObj = jsonObject.optJSONObject("error");
            if (!JSONObject.NULL.equals(errorObj) && !TextUtils.isEmpty(errorObj.toString())) {
                errorCode = errorObj.optInt("code");
            }
        } else if (jsonObject.has("result")) {
            JSONObject resultObj = jsonObject.optJSONObject("result");
            if (!JSONObject.NULL.equals(resultObj) && !TextUtils.isEmpty(resultObj.toString())) {
                errorCode = parseErrorCode(resultObj);
            }
        } else if (jsonObject.has("resultCode")) {
            errorCode = jsonObject.optInt("resultCode");
        } else if (jsonObject.has("operationResult")) {
            errorCode = jsonObject.optInt("operationResult");
        }
        return errorCode;
    }


    /**
     * Only bodies that begin with '{' are parsed, so arrays, plain text and bodies with leading
     * whitespace are skipped. Malformed JSON is printed and otherwise ignored.
     */
    private static void checkError(String responseBodyString) {
        try {
            if (responseBodyString.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(responseBodyString);
                if (!jsonObject.equals(JSONObject.NULL)) {
                    int errorCode = parseErrorCode(jsonObject);
                    checkErrorCode(errorCode);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 返回BaseUrl
     *
     * @return
     */
    public static String getBaseUrl() {
        // The stored access URL, or the TEST_OUT default that IpConfig uses when none was saved.
        return IpConfig.getAccessUrl();
    }

    /**
     * 重建Retrofit与服务接口
     * @param ip
     */
    public static void setBaseUrl(String ip) {
        retrofit = new Retrofit.Builder()
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://" + ip)
                .build();
        service = retrofit.create(HttpServiceInterface.class);
    }

    /**
     * 实例化Retrofit
     */
    private static HttpServiceInterface getService() {

        // Lazy creation; releaseInstance sets the service back to null to force a rebuild here.
        if (service == null) {
            setBaseUrl(getBaseUrl());
        }

        return service;
    }


    /**
     * 签到
     */
    public static Observable<SignMsgResponse> sign(String userID, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", phone);
        // The VIN is read from GeelyApp when the call is made; the caller does not pass it.
        params.put("vin",GeelyApp.getVin());

        return getService().sign(userID, params);
    }

    /**
     * 签到状态
     */
    public static Observable<SignMsgResponse> getSignStatus(String userId) {
        return getService().getSignStatus(userId);
    }


    /**
     * 获取成就详情
     *
     * @param userId
     * @param id
     * @return
     */
    public static Observable<Achievement> getAchievementDetail(String userId, String id) {
        return getService().getAchievementDetail(userId, id);
    }


    /**
     * TripToken获取
     */
    public static Observable<TripToken> getTripToken(String userId, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("mobilePhone", phone);

        return getService().getTripToken(params);
    }

    /**
     * 获取PM2.5信息
     *
     * @param start
     * @param end
     * @return
     */
    public static Observable<ResponseBody> getPM25List(long start, long end) {
        // The user id comes from GeelyApp.getUserId_2() when the call is made; the caller does not
        // pass it.
        return getService().getPM25List(GeelyApp.getUserId_2(), start, end);
    }

    /**
     * 采集数据
     *
     * @param userId
     * @return
     */
    public static Observable<ServiceResult> collectInfo(String userId, int actionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("initiatorId", userId);
        // initiatorType is fixed at 1, and createTime is the current time in milliseconds at the
        // moment of the call.
        params.put("initiatorType", 1);
        params.put("actionId", actionId);
        params.put("createTime", System.currentTimeMillis());
        return getService().collectInfo(userId, params);
    }

    /**
     * get achievement list
     *
     * @return
     */
    public static Observable<JsonObject> getAchievementList(String userId, String bespeakId, String type, String status, String page, String pageSize) {
        return getService().getAchievementList(userId, page, pageSize);
    }

    public static Observable<FlowResponse> getFlow(String userId, String vin) {
        return getService().getFlow(userId, vin);
    }

    /**
     * 获取空气质量信息
     *
     * @return
     */
    public static Observable<JsonObject> getAir(String areaid, String type) {
        // Read once, so the same date goes into the encoded URL and into the request parameters.
        String date = Utils.getCurrentTime();
        String key = "YOUR_WEATHER_PRIVATE_KEY";
        String airUrlPb = "http://data.fuwu.weather.com.cn/pserverapi/?" +
                "areaid=" + areaid + "&type=" + type + "&date=" + date + "&appid=" + "YOUR_WEATHER_APP_ID";
        // The full query string, with area, type, date and app id, is encoded with key. The result
        // is sent as the last argument of getAir.
        String encryptKey = EncodeUtil.standardURLEncoder(airUrlPb, key);
        return getService().getAir(areaid, type, date, "YOUR_WEATHER_APP_ID_SHORT", encryptKey);

    }
}
