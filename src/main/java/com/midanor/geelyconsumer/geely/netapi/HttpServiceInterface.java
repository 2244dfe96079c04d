/*
 * Declares a second Retrofit service for sign status and sign-in, achievements, PM2.5 history,
 * flow volume, behaviour data upload, a trip token request and one call to an external weather
 * host. Each method returns an RxJava Observable. Response types range from typed models to raw
 * Gson JsonObject trees and undecoded ResponseBody, so callers of the raw forms must parse the
 * JSON themselves.
 */
package com.midanor.geelyconsumer.geely.netapi;

import com.midanor.geelyconsumer.common.geely.data.response.Achievement;
import com.midanor.geelyconsumer.common.geely.data.response.FlowResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.SignMsgResponse;
import com.midanor.geelyconsumer.common.geely.data.response.TripToken;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * collectInfo and getFlow use the same paths and parameters as the methods of the same names in
 * NetServiceInterface.
 */
public interface HttpServiceInterface {
    @GET("/geelyTCAccess/tcservices/user/{userId}/sign-status")
    Observable<SignMsgResponse> getSignStatus(@Path("userId") String userId);


    /**
     * page and rows are strings, so callers format the numbers themselves; if either is null,
     * Retrofit leaves it out of the query.
     */
    @GET("/geelyTCAccess/tcservices/user/{userId}/achievements")
    Observable<JsonObject> getAchievementList(@Path("userId") String id, @Query("page") String page, @Query("rows") String rows);

    /**
     * Retrofit passes the ResponseBody through without conversion, so the caller must read it and
     * close it. The long dates are written as decimal text.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/{userId}/pm25")
    Observable<ResponseBody> getPM25List( @Path("userId") String userId, @Query("startDate") long startDate, @Query("endDate") long endDate);

    @GET("http://data.fuwu.weather.com.cn/pserverapi/")
    Observable<JsonObject> getAir(@Query("areaid") String areaid, @Query("type") String type, @Query("date") String date,
                                  @Query("appid") String appid, @Query("key") String key);

    /**
     * Both ids fill path segments, and a null for either makes Retrofit throw when it builds the
     * request.
     */
    @GET("/geelyTCAccess/tcservices/user/{userId}/achievements/{id}")
    Observable<Achievement> getAchievementDetail(@Path("userId") String userId, @Path("id") String id);

    /**
     * 签到
     */
    @POST("/geelyTCAccess/tcservices/user/{userId}/sign-in")
    Observable<SignMsgResponse> sign(@Path("userId") String userId, @Body Map body);

    /**
     * TSP查询凭证
     */

    @POST("/geelyTCAccess/tcservices/user/mobile/ase")
    Observable<TripToken> getTripToken(@Body Map body);

    /**
     * 查询流量信息
     */
    @GET("/geelyTCAccess/tcservices/user/{userId}/volume")
    Observable<FlowResponse> getFlow(@Path("userId") String userId, @Query("vin") String vin);


    /**
     * 上传数据
     */
    @POST("/geelyTCAccess/tcservices/behavior/gather/{userId}")
    Observable<ServiceResult> collectInfo(@Path("userId") String userId, @Body Map body);

}
