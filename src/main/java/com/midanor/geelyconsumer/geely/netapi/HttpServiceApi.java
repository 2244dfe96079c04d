/*
 * Thin static wrappers that turn app-level arguments into calls on a Retrofit HttpServiceInterface
 * proxy obtained from RetrofitClient, each returning the service's RxJava Observable without
 * subscribing to it. Some methods assemble a HashMap body first, and two read process-wide values
 * from GeelyApp, the vehicle VIN and the current user id, instead of taking them as arguments.
 * getAir also builds and signs a weather query before sending its parts.
 */
package com.midanor.geelyconsumer.geely.netapi;

import android.util.Log;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.common.geely.data.response.Achievement;
import com.midanor.geelyconsumer.common.geely.data.response.FlowResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.SignMsgResponse;
import com.midanor.geelyconsumer.common.geely.data.response.TripToken;
import com.midanor.geelyconsumer.common.geely.netapi.RetrofitClient;
import com.midanor.geelyconsumer.geely.utils.DateUtils2;
import com.midanor.geelyconsumer.geely.utils.SignatureUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HttpServiceApi {

    /**
     * Fetched from RetrofitClient on every call rather than cached in this class, so each wrapper
     * uses whatever instance RetrofitClient hands out at that moment.
     */
    private static HttpServiceInterface getHttpService() {
        return RetrofitClient.getService(HttpServiceInterface.class);
    }

    public static Observable<SignMsgResponse> sign(String userId, String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobilePhone", mobile);
        // The VIN comes from GeelyApp, so it is whichever vehicle the app holds when sign is
        // called, not a value the caller supplies.
        params.put("vin", GeelyApp.getVin());
        return getHttpService().sign(userId, params);
    }

    public static Observable<SignMsgResponse> getSignStatus(String userId) {
        return getHttpService().getSignStatus(userId);
    }

    public static Observable<Achievement> getAchievementDetail(String userId, String achievementId) {
        return getHttpService().getAchievementDetail(userId, achievementId);
    }

    public static Observable<TripToken> getTripToken(String userId, String mobilePhone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("mobilePhone", mobilePhone);
        return getHttpService().getTripToken(params);
    }

    public static Observable<ResponseBody> getPm25List(long start, long end) {
        // start and end are passed through unchanged; only the user id is taken from GeelyApp.
        return getHttpService().getPM25List(GeelyApp.getCurrentUserId(), start, end);
    }

    /**
     * Builds the same map as NetServiceManager.collectInfo but sends it through
     * HttpServiceInterface. createTime is the call time in milliseconds.
     */
    public static Observable<ServiceResult> collectInfo(String userId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("initiatorId", userId);
        // initiatorType is fixed at 1, while initiatorId repeats the userId that is also passed to
        // the interface as its own argument.
        params.put("initiatorType", 1);
        params.put("actionId", type);
        params.put("createTime", System.currentTimeMillis());
        return getHttpService().collectInfo(userId, params);
    }

    public static Observable<JsonObject> getAchievementList(String vin, String mobile, String token, String language,
                                                             String channel, String version) {
        return getHttpService().getAchievementList(vin, channel, version);
    }

    public static Observable<FlowResponse> getFlow(String userId, String mobile) {
        return getHttpService().getFlow(userId, mobile);
    }

    public static Observable<JsonObject> getAir(String areaId, String type) {

        String appId = "YOUR_WEATHER_APP_ID";

        // The date is used twice, inside the signed string and as a request parameter, so both
        // must come from this one call to stay equal.
        String date = DateUtils2.getDate();
        String arg = String.format("http://data.fuwu.weather.com.cn/pserverapi/?areaid=%s&type=%s&date=%s&appid=%s",
                areaId, type, date, appId);
        // The signature covers the whole formatted query string, so changing the order or names of
        // its parameters changes the key the server receives.
        String key = SignatureUtils.sign(arg, "YOUR_WEATHER_PRIVATE_KEY");

        Log.d("AirKey", key);

        // 签名用完整 appid，请求参数只带 appid 前缀
        return getHttpService().getAir(areaId, type, date, "YOUR_WEATHER_APP_ID_PREFIX", key);
    }

}
