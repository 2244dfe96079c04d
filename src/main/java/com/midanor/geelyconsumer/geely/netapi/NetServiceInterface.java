/*
 * Declares the Retrofit service for the telematics backend: registration and login, PIN and
 * verification codes, vehicle binding and activation, remote control, vehicle status and history,
 * services and purchases, sessions, dealers and collections. Each method maps to one HTTP call,
 * and its response is deserialized by the converter configured on Retrofit into the named type,
 * wrapped in an RxJava Observable. Several paths are shared: the plain vehicle path serves four
 * methods that differ only in their query parameter. The telematics PUT path serves both
 * remoteControl and diagnostics with the same request type but different response types. The two
 * sendToCar overloads go to different endpoints.
 */
package com.midanor.geelyconsumer.geely.netapi;

import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.data.entity.TscVehicleCapability;
import com.midanor.geelyconsumer.common.geely.data.entity.UserInfo;
import com.midanor.geelyconsumer.common.geely.data.requset.BindRecordRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.CMASendToCarRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.LoginRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.LogoutRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.MultiBindRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.PlantNoRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.RegistRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ResetPswRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.SendToCarRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.VehicleBindRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.VehicleConfirmRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.VinRequest;
import com.midanor.geelyconsumer.common.geely.data.response.ActiveResponse;
import com.midanor.geelyconsumer.common.geely.data.response.AddCollectionResponse;
import com.midanor.geelyconsumer.common.geely.data.response.BatteryStatusResponse;
import com.midanor.geelyconsumer.common.geely.data.response.CSPVersionResponse;
import com.midanor.geelyconsumer.common.geely.data.response.CollectionQueryResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ColorResult;
import com.midanor.geelyconsumer.common.geely.data.response.DealerResponse;
import com.midanor.geelyconsumer.common.geely.data.response.DiagnosticsResponse;
import com.midanor.geelyconsumer.common.geely.data.response.DtcResponse;
import com.midanor.geelyconsumer.common.geely.data.response.FlowResponse;
import com.midanor.geelyconsumer.common.geely.data.response.JourneyLogResponse;
import com.midanor.geelyconsumer.common.geely.data.response.JourneyLogTrackResponse;
import com.midanor.geelyconsumer.common.geely.data.response.LoginResponse;
import com.midanor.geelyconsumer.common.geely.data.response.NevVehicleStatusResponse;
import com.midanor.geelyconsumer.common.geely.data.response.PickupResponse;
import com.midanor.geelyconsumer.common.geely.data.response.PurchaseHistoryResponse;
import com.midanor.geelyconsumer.common.geely.data.response.RankingResponse;
import com.midanor.geelyconsumer.common.geely.data.response.RemoteControlResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ScoreResponse;
import com.midanor.geelyconsumer.common.geely.data.response.SendToCarResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceInfoResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult1;
import com.midanor.geelyconsumer.common.geely.data.response.TcDictionaryResponse;
import com.midanor.geelyconsumer.common.geely.data.response.TcVehicleProfileResponse;
import com.midanor.geelyconsumer.common.geely.data.response.UserInfoResponse;
import com.midanor.geelyconsumer.common.geely.data.response.UserSessionResponse;
import com.midanor.geelyconsumer.common.geely.data.response.VehicleStateResponse;
import com.midanor.geelyconsumer.common.geely.data.response.VehicleStatusResponse;
import com.midanor.geelyconsumer.common.geely.data.response.VerifyPinResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ViolationResponse;
import com.midanor.geelyconsumer.common.geely.data.response.WarningMessageResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetServiceInterface {
    /**
     * 注册接口
     * */
    @POST("/geelyTCAccess/tcservices/user")
    Observable<ServiceResult> createAccount(@Body RegistRequest request);

    /**
     * 判断该手机号的用户是否存在
     * */
    @GET("/geelyTCAccess/tcservices/user/verify")
    Observable<ServiceResult> verifyMobileExist(@Query("mobilePhone") String mobilePhone);

    /**
     * 验证用户的手机号一致性
     * */
    @GET("/geelyTCAccess/tcservices/user/verify/{userId}")
    Observable<ServiceResult> verifyMobile(@Path("userId") String userId, @Query("mobilePhone") String mobilePhone);

    /**
     * 获取验证码
     * */
    @GET("geelyTCAccess/tcservices/verification/mobilePhone/{mobilephone}")
    Observable<ServiceResult1> getVerificationCode(@Path("mobilephone") String mobilephone, @Query("language") String language);

    /**
     * 验证验证码的正确性 （同忘记密码接口）
     * */
    @POST("geelyTCAccess/tcservices/verification/{mobilephone}")
    Observable<ServiceResult> verificationCode(@Path("mobilephone") String mobilephone,
                                      @Query("verificationcode") String verificationcode);

    /**
     * 重置密码
     * */
    @POST("/geelyTCAccess/tcservices/identity/resetPassword/{userId}")
    Observable<ServiceResult> resetPsw(@Path("userId") String userId,
                                @Query("verificationcode") String verificationcode,
                                @Body ResetPswRequest request);

    /**
     * 判断userId是否设置了pin码
     * */
    @GET("geelyTCAccess/tcservices/user/pin/verify/{userId}")
    Observable<VerifyPinResponse> verifyPinExist(@Path("userId") String userId);

    /**
     * 根据userId和PIN信息，去验证pin是否有效
     * */
    @GET("geelyTCAccess/tcservices/user/pin/verify/{userId}/{pin}")
    Observable<VerifyPinResponse> verifyPin(@Path("userId") String userId, @Path("pin") String pin);

    /**
     * 设置pin码
     * */
    @PUT("geelyTCAccess/tcservices/user/pin/setup/{userId}")
    Observable<ServiceResult> setPin(@Path("userId") String userId, @Query("pin") String pin);

    /**
     * 登陆接口
     * */
    @POST("/geelyTCAccess/tcservices/user/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * 登出接口
     * */
    @POST("/geelyTCAccess/tcservices/user/logout")
    Observable<LoginResponse> logout(@Body LogoutRequest request);

    /**
     * 二维码登陆接口
     * */
    @POST("geelyTCAccess/tcservices/user/qrlogin")
    Observable<ServiceResult> qrLogin(@Query("qrString") String qrString);

    /**
     * 修改密码接口
     * */
    @POST("/geelyTCAccess/tcservices/identity/changePassword/{userId}")
    Observable<ServiceResult> modUserPsw(@Path("userId") String userId, @Body Map body);

    /**
     * 修改车牌号
     * */
    @PUT("/geelyTCAccess/tcservices/customer/vehicle/plantNo/{vin}")
    Observable<ServiceResult> modifyPlantNo(@Path("vin") String vin,
                                  @Query("vehicleType") String vehicleType,
                                  @Body PlantNoRequest request);

    /**
     * 根据用户ID去查询用户绑定的车辆VIN信息
     * */
    @GET("/geelyTCAccess/tcservices/vehicle")
    Observable<TcVehicleProfileResponse> getVehicleByUserId(@Query("userId") String userId);

    /**
     * 根据手机号去查询该手机号所对应的车辆信息
     * */
    @GET("/geelyTCAccess/tcservices/vehicle")
    Observable<TcVehicleProfileResponse> getVehicleByMobile(@Query("customerMobileNo") String customerMobileNo);

    /**
     * 根据VIN查询车辆的绑定信息， 判断VIN是否可添加，可解绑（即查询VIN是否已绑定）
     * */
    @GET("/geelyTCAccess/tcservices/vehicle")
    Observable<TcVehicleProfileResponse> getVehicleByVin(@Query("vin") String vin);

    /**
     * 绑定车辆
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=bind")
    Observable<ServiceResult> vehicleBind(@Path("userId") String userId,
                                   @Query("customerPhone") String customerPhone,
                                   @Body VehicleBindRequest request);

    /**
     * 确认绑定车辆
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=confirm")
    Observable<ServiceResult> vehicleConfirm(@Path("userId") String userId,
                                      @Query("clientId") String clientId,
                                      @Body VehicleConfirmRequest request);

    /**
     * 解绑车辆
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=unbind")
    Observable<ServiceResult> vehicleUnbind(@Path("userId") String userId, @Body VinRequest request);

    /**
     * 记录绑定信息
     * */
    @POST("/geelyTCAccess/tcservices/alias/bind/record")
    Observable<ServiceResult> bindRecord(@Body BindRecordRequest request);

    /**
     * 激活车辆远控功能
     * */
    @PUT("geelyTCAccess/tcservices/vehicle/telematics/activate/{vin}")
    Observable<ServiceResult> activate(@Path("vin") String vin,
                                   @Query("userId") String userId,
                                   @Query("clientIdentity") String clientIdentity,
                                   @Query("activate") boolean activate);

    /**
     * 查询车辆远控功能的激活状态
     * */
    @GET("geelyTCAccess/tcservices/vehicle/telematics/activate/{vin}")
    Observable<ActiveResponse> queryActive(@Path("vin") String vin);

    /**
     * 远程控车
     * */
    @PUT("/geelyTCAccess/tcservices/vehicle/telematics/{vin}")
    Observable<RemoteControlResponse> remoteControl(@Path("vin") String vin,
                                             @Body RemoteControlRequest request);

    /**
     * 远控车 - 查询控车状态
     * */
    @PUT("/geelyTCAccess/tcservices/vehicle/status/journalLog/{vin}")
    Observable<RemoteControlResponse> updateJournalLog(@Path("vin") String vin,
                                                @Body RemoteControlRequest request);

    /**
     * 查询车况，顺便查询车辆所支持的功能
     * */
    @GET("/geelyTCAccess/tcservices/vehicle/status/{vin}")
    Observable<VehicleStatusResponse> getVehicleStatus(@Path("vin") String vin,
                                                @Query("userId") String userId,
                                                @Query("target") String target,
                                                @Query("latest") String latest);

    /**
     * 唯一用户信息接口（用于更新手机号）
     * */
    @PUT("/geelyTCAccess/tcservices/user/bind/{userId}")
    Observable<ServiceResult> bindMulti(@Path("userId") String userId,
                                 @Query("clientId") String clientId,
                                 @Body MultiBindRequest request);

    /** 获取CSP版本*/
    @GET("geelyTCAccess/tcservices/ihu/csp/system/version/uplink")
    Observable<CSPVersionResponse> getCSPVersion();

    /**
     * 查询车辆是否被授权（用于sendToCar授权验证）
     * */
    @POST("geelyTCAccess/tcservices/identity/authenticate/{userId}")
    Observable<RemoteControlResponse> authenticate(@Path("userId") String userId, @Body Map body);

    /**
     * 信息收集
     * */
    @POST("/geelyTCAccess/tcservices/behavior/gather/{userId}")
    Observable<ServiceResult> collectInfo(@Path("userId") String userId, @Body Map body);

    /**
     * 注销远控车
     */
    @PUT("/geelyTCAccess/tcservices/tem/reset/{id}")
    Observable<ServiceResult> resetTBox(@Path("id") String id,
                                 @Query("target") String target);

    /**
     * IHU绑定用户账号
     * */
    @POST("geelyTCAccess/tcservices/ihu/send/to/car")
    Observable<ServiceResult> sendToCar(@Query("vin") String vin,
                                 @Body CMASendToCarRequest request);
    /**
     * sendToCar回连
     * */
    @POST("geelyTCAccess/tcservices/sent2car/sent")
    Observable<SendToCarResponse> sendToCar(@Body SendToCarRequest request);

    /**
     * 从USP获取权益信息
     * */
    @GET("/geelyTCAccess/tcservices/internal/services/service/in-use-tservice/")
    Observable<ServiceInfoResponse> getMyService(@Query("vin") String vin,
                                                @Query("userId") String userId,
                                                @Query("langCode") String langCode);
    /**
     * 查询购买历史列表
     * */
    @GET("/geelyTCAccess/tcservices/internal/services/purchase-history")
    Observable<PurchaseHistoryResponse> getPurchaseHistory(@Query("vin") String vin,
                                                @Query("userId") String userId,
                                                @Query("startNum") int startNum,
                                                @Query("pageSize") int pageSize);
    /**
     * 获取TC字典表接口
     * */
    @GET("/geelyTCAccess/tcservices/data/dictionary")
    Observable<TcDictionaryResponse> getTcDictionary();

    /**
     * 获取用户的个人信息
     * */
    @GET("/geelyTCAccess/tcservices/user/{userId}?criteria=USERID")
    Observable<UserInfoResponse> getUserInfo(@Path("userId") String userId);

    /**
     * 更新用户的信息
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=mod")
    Observable<ServiceResult> modUserInfo(@Path("userId") String userId, @Body UserInfo userInfo);

    /**
     * 上传用户的头像
     * */
    @POST("geelyTCAccess/tcservices/file/upload/{userId}")
    Observable<ServiceResult> modUserAvatar(@Path("userId") String userId, @Body Map body);


    /**
     * 车辆状态 - 电池状态
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/history/batteryStatus/{vin}?source=TC&pageIndex=1")
    Observable<BatteryStatusResponse> getBatteryStatus(@Path("vin") String vin,
                                                @Query("startTime") long startTime,
                                                @Query("endTime") long endTime,
                                                @Query("pageSize") int pageSize);
    /**
     * Takes the same vin and userId as getVehicleStatus but uses the nev path and sends neither
     * target nor latest, returning the NEV response type. The vin is URL-encoded into its path
     * segment.
     */
    @GET("/geelyTCAccess/tcservices/nev/vehicle/status/{vin}")
    Observable<NevVehicleStatusResponse> getVehicleStatusNEV(@Path("vin") String vin,
                                                @Query("userId") String userId);

    /**
     * Reads the vehicle state resource for one vin. userId travels as a query parameter and is
     * dropped from the URL when it is null.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/state/{vin}")
    Observable<VehicleStateResponse> getVehicleState(@Path("vin") String vin,
                                                      @Query("userId") String userId);

    /**
     * 拉取首页信息推送
     */

    @GET("geelyTCAccess/tcservices/pickup/{vin}")
    Observable<PickupResponse> pickUp(@Path("vin") String vin,
                               @Query("registrationId") String registrationId,
                               @Query("platform") String platform);

    /**
     * 更新Pickup信息
     *
     */
    @POST("geelyTCAccess/tcservices/pickup/update")
    Observable<ServiceResult> updatePickUp(@Body Map body);

    /**
     * Pages through a user's collections. The int page arguments are written as decimal text, so
     * pageSize 20 and pageIndex 1 give ?pageSize=20&pageIndex=1. Being primitives, they can never
     * be null and are always sent.
     */
    @GET("geelyTCAccess/tcservices/collection/{userId}")
    Observable<CollectionQueryResponse> queryCollection(@Path("userId") String userId,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("pageIndex") int pageIndex);

    /**
     * The Collection entity becomes the request body through the configured converter. The reply
     * is an AddCollectionResponse rather than the plain ServiceResult that removal returns.
     */
    @POST("geelyTCAccess/tcservices/collection")
    Observable<AddCollectionResponse> addToCollection(@Body Collection collection);

    @DELETE("geelyTCAccess/tcservices/collection")
    Observable<ServiceResult> removeCollection(@Query("userId") String userId,
                                                      @Query("collectionId") String collectionId);

    /**
     * 注销
     *
     */
    @DELETE("geelyTCAccess/tcservices/user/session/{sessionToken}")
    Observable<ServiceResult> deleteUserSession(@Path("sessionToken") String sessionToken);

    /**
     * 查询session
     *
     */
    @GET("geelyTCAccess/tcservices/user/session/{id}?criteria=USERID&pageSize=50&pageIndex=1")
    Observable<UserSessionResponse> queryUserSession(@Path("id") String id);

    /**
     * 更新session
     *
     */
    @POST("geelyTCAccess/tcservices/user/session/update")
    Observable<ServiceResult> updateSession(@Body Map body);

    /**
     * The literal criteria=ID&pageSize=1&pageIndex=1 stays in the URL, so this lookup always asks
     * for one page holding a single dealer matched by the key placed in the path.
     */
    @GET("geelyTCAccess/tcservices/dealer/{dealerKeyId}?criteria=ID&pageSize=1&pageIndex=1")
    Observable<DealerResponse> getPreferedDealer(@Path("dealerKeyId") String dealerKeyId);

    /**
     * Searches dealers by name with caller-chosen paging. A null searchName drops that parameter,
     * and only pageSize and pageIndex are sent.
     */
    @GET("geelyTCAccess/tcservices/dealer")
    Observable<DealerResponse> searchPreferedDealer(@Query("searchName") String searchName, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Diagnostics
     */
    @PUT("/geelyTCAccess/tcservices/vehicle/telematics/{vin}")
    Observable<DiagnosticsResponse> diagnostics(@Path("vin") String vin,
                                      @Body RemoteControlRequest request);

    /**
     * colorCode is URL-encoded and appended to the literal COLOR. prefix inside the same path
     * segment, so colorCode 12 requests .../csp/COLOR.12.
     */
    @GET("/geelyTCAccess/tcservices/data/dictionary/csp/COLOR.{colorCode}")
    Observable<ColorResult> translateColor(@Path("colorCode") String colorCode);

    /**
     * 查询车辆违章信息
     *
     */
    @GET("/geelyTCAccess/tcservices/peccancy/violations")
    Observable<ViolationResponse> getViolation(@Query("license_platenum")String license_platenum,
                                        @Query("engine_num")String engine_num,
                                        @Query("body_num")String body_num);

    /**
     * Builds exactly the same request as getVehicleByUserId: the same path with the single userId
     * query parameter and the same response type.
     */
    @GET("/geelyTCAccess/tcservices/vehicle")
    Observable<TcVehicleProfileResponse> getVehicleList(@Query("userId") String userId);

    /**
     * startTime and endTime are sent as strings exactly as the caller formats them, unlike the
     * track, DTC and warning history calls, which take long values. direction and sortField are
     * passed through unchanged. Any null string argument is left out of the query, while pageSize
     * and pageIndex are always present.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/journalLog/{vin}")
    Observable<JourneyLogResponse> getJourneyLog(@Path("vin") String vin,
                                          @Query("startTime") String startTime,
                                          @Query("endTime") String endTime,
                                          @Query("pageSize") int pageSize,
                                          @Query("pageIndex") int pageIndex,
                                          @Query("direction") String direction,
                                          @Query("sortField") String sortField,
                                          @Query("userId") String userId);
    /**
     * 车辆状态 - 历史行程 - TC
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/history/{vin}?source=tc")
    Observable<JourneyLogTrackResponse> getJourneyLogTrack(@Path("vin") String vin,
                                                    @Query("startTime") long startTime,
                                                    @Query("endTime") long endTime,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("target") String target);

    /**
     * Latitude and longitude are declared long, so the caller supplies whole-number values.
     * source=tc and altitude=0 are fixed in the path literal, the vin fills the segment after
     * vehicleModel, and the int radius is always sent.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/ranking/odometer/vehicleModel/{vin}?source=tc&altitude=0")
    Observable<RankingResponse> getMileageRank(@Path("vin")String vin, @Query("latitude")long latitude, @Query("longitude") long longitude,
                                                    @Query("radius") int radius);

    /**
     * Has the same shape as getMileageRank, with aveFuelConsumption in place of odometer as the
     * ranking segment. The same whole-number coordinates and the fixed source and altitude apply.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/ranking/aveFuelConsumption/vehicleModel/{vin}?source=tc&altitude=0")
    Observable<RankingResponse> getFuelRank(@Path("vin") String vin, @Query("latitude") long latitude,
                                               @Query("longitude") long longitude, @Query("radius") int radius);

    /**
     * 车辆状态 - 历史故障 - DTC
     */
    @GET("geelyTCAccess/tcservices/vehicle/status/history/diagnostic/{vin}")
    Observable<DtcResponse> getDtcHistory(@Path("vin") String vin,
                                                       @Query("userId") String userId,
                                                       @Query("startTime") long startTime,
                                                       @Query("endTime") long endTime,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageIndex") int pageIndex,
                                                       @Query("target") String target,
                                                       @Query("source") String source);

    /**
     * The request carries nothing but the vin in its path: no user, paging or target parameters.
     */
    @GET("geelyTCAccess/tcservices/vehicle/status/health/{vin}")
    Observable<ScoreResponse> getHealth(@Path("vin") String vin);


    /**
     * 预警信息 - 历史预警 - ECU
     */
    @GET("geelyTCAccess/tcservices/vehicle/status/history/ecuWarningMessage/{vin}")
    Observable<WarningMessageResponse> getWarningMessageHistory(@Path("vin") String vin,
                                                         @Query("userId") String userId,
                                                         @Query("startTime") long startTime,
                                                         @Query("endTime") long endTime,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("target") String target,
                                                         @Query("source") String source);


    /**
     * Takes the same string time range and paging as getJourneyLog but uses the nev path and sends
     * no direction, sortField or userId.
     */
    @GET("/geelyTCAccess/tcservices/nev/vehicle/status/journalLog/{vin}")
    Observable<JourneyLogResponse> getJourneyLogNEV(@Path("vin") String vin,
                                          @Query("startTime") String startTime,
                                          @Query("endTime") String endTime,
                                          @Query("pageSize") int pageSize,
                                          @Query("pageIndex") int pageIndex);


    /**
     * Declares the same GET path, parameters and FlowResponse as HttpServiceInterface.getFlow, so
     * the request is the same whichever interface issues it.
     */
    @GET("/geelyTCAccess/tcservices/user/{userId}/volume")
    Observable<FlowResponse> getFlow(@Path("userId") String userId, @Query("vin") String vin);

    /**
     * Queries capabilities for one vin with paging and sorting. sortField and direction are
     * dropped from the URL when null, while pageSize and pageIndex are always sent.
     */
    @GET("/geelyTCAccess/tcservices/capability/{vin}")
    Observable<TscVehicleCapability> getVehicleCapability(@Path("vin") String vin, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex,
                                                   @Query("sortField")String sortField, @Query("direction")String direction);
}
