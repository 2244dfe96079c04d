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

import io.reactivex.e_2;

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
    e_2<ServiceResult> createAccount(@Body RegistRequest request);

    /**
     * 判断该手机号的用户是否存在
     * */
    @GET("/geelyTCAccess/tcservices/user/verify")
    e_2<ServiceResult> verifyMobileExist(@Query("mobilePhone") String mobilePhone);

    /**
     * 验证用户的手机号一致性
     * */
    @GET("/geelyTCAccess/tcservices/user/verify/{userId}")
    e_2<ServiceResult> verifyMobile(@Path("userId") String userId, @Query("mobilePhone") String mobilePhone);

    /**
     * 获取验证码
     * */
    @GET("geelyTCAccess/tcservices/verification/mobilePhone/{mobilephone}")
    e_2<ServiceResult1> getVerificationCode(@Path("mobilephone") String mobilephone, @Query("language") String language);

    /**
     * 验证验证码的正确性 （同忘记密码接口）
     * */
    @POST("geelyTCAccess/tcservices/verification/{mobilephone}")
    e_2<ServiceResult> verificationCode(@Path("mobilephone") String mobilephone,
                                      @Query("verificationcode") String verificationcode);

    /**
     * 重置密码
     * */
    @POST("/geelyTCAccess/tcservices/identity/resetPassword/{userId}")
    e_2<ServiceResult> resetPsw(@Path("userId") String userId,
                                @Query("verificationcode") String verificationcode,
                                @Body ResetPswRequest request);

    /**
     * 判断userId是否设置了pin码
     * */
    @GET("geelyTCAccess/tcservices/user/pin/verify/{userId}")
    e_2<VerifyPinResponse> verifyPinExist(@Path("userId") String userId);

    /**
     * 根据userId和PIN信息，去验证pin是否有效
     * */
    @GET("geelyTCAccess/tcservices/user/pin/verify/{userId}/{pin}")
    e_2<VerifyPinResponse> verifyPin(@Path("userId") String userId, @Path("pin") String pin);

    /**
     * 设置pin码
     * */
    @PUT("geelyTCAccess/tcservices/user/pin/setup/{userId}")
    e_2<ServiceResult> setPin(@Path("userId") String userId, @Query("pin") String pin);

    /**
     * 登陆接口
     * */
    @POST("/geelyTCAccess/tcservices/user/login")
    e_2<LoginResponse> login(@Body LoginRequest request);

    /**
     * 登出接口
     * */
    @POST("/geelyTCAccess/tcservices/user/logout")
    e_2<LoginResponse> logout(@Body LogoutRequest request);

    /**
     * 二维码登陆接口
     * */
    @POST("geelyTCAccess/tcservices/user/qrlogin")
    e_2<ServiceResult> qrLogin(@Query("qrString") String qrString);

    /**
     * 修改密码接口
     * */
    @POST("/geelyTCAccess/tcservices/identity/changePassword/{userId}")
    e_2<ServiceResult> modUserPsw(@Path("userId") String userId, @Body Map body);

    /**
     * 修改车牌号
     * */
    @PUT("/geelyTCAccess/tcservices/customer/vehicle/plantNo/{vin}")
    e_2<ServiceResult> modifyPlantNo(@Path("vin") String vin,
                                  @Query("vehicleType") String vehicleType,
                                  @Body PlantNoRequest request);

    /**
     * 根据用户ID去查询用户绑定的车辆VIN信息
     * */
    @GET("/geelyTCAccess/tcservices/vehicle")
    e_2<TcVehicleProfileResponse> getVehicleByUserId(@Query("userId") String userId);

    /**
     * 根据手机号去查询该手机号所对应的车辆信息
     * */
    @GET("/geelyTCAccess/tcservices/vehicle")
    e_2<TcVehicleProfileResponse> getVehicleByMobile(@Query("customerMobileNo") String customerMobileNo);

    /**
     * 根据VIN查询车辆的绑定信息， 判断VIN是否可添加，可解绑（即查询VIN是否已绑定）
     * */
    @GET("/geelyTCAccess/tcservices/vehicle")
    e_2<TcVehicleProfileResponse> getVehicleByVin(@Query("vin") String vin);

    /**
     * 绑定车辆
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=bind")
    e_2<ServiceResult> vehicleBind(@Path("userId") String userId,
                                   @Query("customerPhone") String customerPhone,
                                   @Body VehicleBindRequest request);

    /**
     * 确认绑定车辆
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=confirm")
    e_2<ServiceResult> vehicleConfirm(@Path("userId") String userId,
                                      @Query("clientId") String clientId,
                                      @Body VehicleConfirmRequest request);

    /**
     * 解绑车辆
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=unbind")
    e_2<ServiceResult> vehicleUnbind(@Path("userId") String userId, @Body VinRequest request);

    /**
     * 记录绑定信息
     * */
    @POST("/geelyTCAccess/tcservices/alias/bind/record")
    e_2<ServiceResult> bindRecord(@Body BindRecordRequest request);

    /**
     * 激活车辆远控功能
     * */
    @PUT("geelyTCAccess/tcservices/vehicle/telematics/activate/{vin}")
    e_2<ServiceResult> activate(@Path("vin") String vin,
                                   @Query("userId") String userId,
                                   @Query("clientIdentity") String clientIdentity,
                                   @Query("activate") boolean activate);

    /**
     * 查询车辆远控功能的激活状态
     * */
    @GET("geelyTCAccess/tcservices/vehicle/telematics/activate/{vin}")
    e_2<ActiveResponse> queryActive(@Path("vin") String vin);

    /**
     * 远程控车
     * */
    @PUT("/geelyTCAccess/tcservices/vehicle/telematics/{vin}")
    e_2<RemoteControlResponse> remoteControl(@Path("vin") String vin,
                                             @Body RemoteControlRequest request);

    /**
     * 远控车 - 查询控车状态
     * */
    @PUT("/geelyTCAccess/tcservices/vehicle/status/journalLog/{vin}")
    e_2<RemoteControlResponse> updateJournalLog(@Path("vin") String vin,
                                                @Body RemoteControlRequest request);

    /**
     * 查询车况，顺便查询车辆所支持的功能
     * */
    @GET("/geelyTCAccess/tcservices/vehicle/status/{vin}")
    e_2<VehicleStatusResponse> getVehicleStatus(@Path("vin") String vin,
                                                @Query("userId") String userId,
                                                @Query("target") String target,
                                                @Query("latest") String latest);

    /**
     * 唯一用户信息接口（用于更新手机号）
     * */
    @PUT("/geelyTCAccess/tcservices/user/bind/{userId}")
    e_2<ServiceResult> bindMulti(@Path("userId") String userId,
                                 @Query("clientId") String clientId,
                                 @Body MultiBindRequest request);

    /** 获取CSP版本*/
    @GET("geelyTCAccess/tcservices/ihu/csp/system/version/uplink")
    e_2<CSPVersionResponse> getCSPVersion();

    /**
     * 查询车辆是否被授权（用于sendToCar授权验证）
     * */
    @POST("geelyTCAccess/tcservices/identity/authenticate/{userId}")
    e_2<RemoteControlResponse> authenticate(@Path("userId") String userId, @Body Map body);

    /**
     * 信息收集
     * */
    @POST("/geelyTCAccess/tcservices/behavior/gather/{userId}")
    e_2<ServiceResult> collectInfo(@Path("userId") String userId, @Body Map body);

    /**
     * 注销远控车
     */
    @PUT("/geelyTCAccess/tcservices/tem/reset/{id}")
    e_2<ServiceResult> resetTBox(@Path("id") String id,
                                 @Query("target") String target);

    /**
     * IHU绑定用户账号
     * */
    @POST("geelyTCAccess/tcservices/ihu/send/to/car")
    e_2<ServiceResult> sendToCar(@Query("vin") String vin,
                                 @Body CMASendToCarRequest request);
    /**
     * sendToCar回连
     * */
    @POST("geelyTCAccess/tcservices/sent2car/sent")
    e_2<SendToCarResponse> sendToCar(@Body SendToCarRequest request);

    /**
     * 从USP获取权益信息
     * */
    @GET("/geelyTCAccess/tcservices/internal/services/service/in-use-tservice/")
    e_2<ServiceInfoResponse> getMyService(@Query("vin") String vin,
                                                @Query("userId") String userId,
                                                @Query("langCode") String langCode);
    /**
     * 查询购买历史列表
     * */
    @GET("/geelyTCAccess/tcservices/internal/services/purchase-history")
    e_2<PurchaseHistoryResponse> getPurchaseHistory(@Query("vin") String vin,
                                                @Query("userId") String userId,
                                                @Query("startNum") int startNum,
                                                @Query("pageSize") int pageSize);
    /**
     * 获取TC字典表接口
     * */
    @GET("/geelyTCAccess/tcservices/data/dictionary")
    e_2<TcDictionaryResponse> getTcDictionary();

    /**
     * 获取用户的个人信息
     * */
    @GET("/geelyTCAccess/tcservices/user/{userId}?criteria=USERID")
    e_2<UserInfoResponse> getUserInfo(@Path("userId") String userId);

    /**
     * 更新用户的信息
     * */
    @PUT("/geelyTCAccess/tcservices/user/{userId}?operation=mod")
    e_2<ServiceResult> modUserInfo(@Path("userId") String userId, @Body UserInfo userInfo);

    /**
     * 上传用户的头像
     * */
    @POST("geelyTCAccess/tcservices/file/upload/{userId}")
    e_2<ServiceResult> modUserAvatar(@Path("userId") String userId, @Body Map body);


    /**
     * 车辆状态 - 电池状态
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/history/batteryStatus/{vin}?source=TC&pageIndex=1")
    e_2<BatteryStatusResponse> getBatteryStatus(@Path("vin") String vin,
                                                @Query("startTime") long startTime,
                                                @Query("endTime") long endTime,
                                                @Query("pageSize") int pageSize);
    /**
     * Status for NEV vehicles comes from its own /nev/ path and maps to NevVehicleStatusResponse
     * rather than VehicleStatusResponse.
     */
    @GET("/geelyTCAccess/tcservices/nev/vehicle/status/{vin}")
    e_2<NevVehicleStatusResponse> getVehicleStatusNEV(@Path("vin") String vin,
                                                @Query("userId") String userId);

    /**
     * Uses the same /vehicle/status/ prefix as getVehicleStatus with an extra /state/ segment, and
     * sends only userId as a query.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/state/{vin}")
    e_2<VehicleStateResponse> getVehicleState(@Path("vin") String vin,
                                                      @Query("userId") String userId);

    /**
     * 拉取首页信息推送
     */

    @GET("geelyTCAccess/tcservices/pickup/{vin}")
    e_2<PickupResponse> pickUp(@Path("vin") String vin,
                               @Query("registrationId") String registrationId,
                               @Query("platform") String platform);

    /**
     * 更新Pickup信息
     *
     */
    @POST("geelyTCAccess/tcservices/pickup/update")
    e_2<ServiceResult> updatePickUp(@Body Map body);

    /**
     * pageSize and pageIndex are passed straight through. Which index counts as the first page is
     * not set here.
     */
    @GET("geelyTCAccess/tcservices/collection/{userId}")
    e_2<CollectionQueryResponse> queryCollection(@Path("userId") String userId,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("pageIndex") int pageIndex);

    /**
     * The whole Collection object is the request body. The added item comes back as
     * AddCollectionResponse.
     */
    @POST("geelyTCAccess/tcservices/collection")
    e_2<AddCollectionResponse> addToCollection(@Body Collection collection);

    /**
     * This DELETE carries no body. userId and collectionId travel as query parameters.
     */
    @DELETE("geelyTCAccess/tcservices/collection")
    e_2<ServiceResult> removeCollection(@Query("userId") String userId,
                                                      @Query("collectionId") String collectionId);

    /**
     * 注销
     *
     */
    @DELETE("geelyTCAccess/tcservices/user/session/{sessionToken}")
    e_2<ServiceResult> deleteUserSession(@Path("sessionToken") String sessionToken);

    /**
     * 查询session
     *
     */
    @GET("geelyTCAccess/tcservices/user/session/{id}?criteria=USERID&pageSize=50&pageIndex=1")
    e_2<UserSessionResponse> queryUserSession(@Path("id") String id);

    /**
     * 更新session
     *
     */
    @POST("geelyTCAccess/tcservices/user/session/update")
    e_2<ServiceResult> updateSession(@Body Map body);

    /**
     * The fixed criteria=ID with pageSize=1 and pageIndex=1 requests at most one dealer record,
     * the one for dealerKeyId.
     */
    @GET("geelyTCAccess/tcservices/dealer/{dealerKeyId}?criteria=ID&pageSize=1&pageIndex=1")
    e_2<DealerResponse> getPreferedDealer(@Path("dealerKeyId") String dealerKeyId);

    /**
     * Retrofit URL-encodes searchName as a query value, so callers pass names with spaces or
     * non-ASCII characters unescaped.
     */
    @GET("geelyTCAccess/tcservices/dealer")
    e_2<DealerResponse> searchPreferedDealer(@Query("searchName") String searchName, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Diagnostics
     */
    @PUT("/geelyTCAccess/tcservices/vehicle/telematics/{vin}")
    e_2<DiagnosticsResponse> diagnostics(@Path("vin") String vin,
                                      @Body RemoteControlRequest request);

    /**
     * colorCode follows the literal "COLOR." in the last path segment. For example, "ABC" requests
     * .../csp/COLOR.ABC. Retrofit encodes the value, so a "/" in it stays inside that segment.
     */
    @GET("/geelyTCAccess/tcservices/data/dictionary/csp/COLOR.{colorCode}")
    e_2<ColorResult> translateColor(@Path("colorCode") String colorCode);

    /**
     * 查询车辆违章信息
     *
     */
    @GET("/geelyTCAccess/tcservices/peccancy/violations")
    e_2<ViolationResponse> getViolation(@Query("license_platenum")String license_platenum,
                                        @Query("engine_num")String engine_num,
                                        @Query("body_num")String body_num);

    /**
     * Sends the same request as getVehicleByUserId: same path and the same userId query parameter.
     */
    @GET("/geelyTCAccess/tcservices/vehicle")
    e_2<TcVehicleProfileResponse> getVehicleList(@Query("userId") String userId);

    /**
     * startTime and endTime are strings here, while getJourneyLogTrack takes longs. Callers must
     * already hold them in the form the server reads. direction and sortField set the order of the
     * results.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/journalLog/{vin}")
    e_2<JourneyLogResponse> getJourneyLog(@Path("vin") String vin,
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
    e_2<JourneyLogTrackResponse> getJourneyLogTrack(@Path("vin") String vin,
                                                    @Query("startTime") long startTime,
                                                    @Query("endTime") long endTime,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("pageIndex") int pageIndex,
                                                    @Query("target") String target);

    /**
     * source=tc and altitude=0 are fixed in the path. latitude and longitude are longs, so only
     * whole numbers reach the query.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/ranking/odometer/vehicleModel/{vin}?source=tc&altitude=0")
    e_2<RankingResponse> getMileageRank(@Path("vin")String vin, @Query("latitude")long latitude, @Query("longitude") long longitude,
                                                    @Query("radius") int radius);

    /**
     * Takes the same fixed parameters and arguments as getMileageRank. Only the ranking metric in
     * the path differs.
     */
    @GET("/geelyTCAccess/tcservices/vehicle/status/ranking/aveFuelConsumption/vehicleModel/{vin}?source=tc&altitude=0")
    e_2<RankingResponse> getFuelRank(@Path("vin") String vin, @Query("latitude") long latitude,
                                               @Query("longitude") long longitude, @Query("radius") int radius);

    /**
     * 车辆状态 - 历史故障 - DTC
     */
    @GET("geelyTCAccess/tcservices/vehicle/status/history/diagnostic/{vin}")
    e_2<DtcResponse> getDtcHistory(@Path("vin") String vin,
                                                       @Query("userId") String userId,
                                                       @Query("startTime") long startTime,
                                                       @Query("endTime") long endTime,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("pageIndex") int pageIndex,
                                                       @Query("target") String target,
                                                       @Query("source") String source);

    /**
     * The VIN alone identifies the vehicle here. No userId is sent.
     */
    @GET("geelyTCAccess/tcservices/vehicle/status/health/{vin}")
    e_2<ScoreResponse> getHealth(@Path("vin") String vin);


    /**
     * 预警信息 - 历史预警 - ECU
     */
    @GET("geelyTCAccess/tcservices/vehicle/status/history/ecuWarningMessage/{vin}")
    e_2<WarningMessageResponse> getWarningMessageHistory(@Path("vin") String vin,
                                                         @Query("userId") String userId,
                                                         @Query("startTime") long startTime,
                                                         @Query("endTime") long endTime,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("target") String target,
                                                         @Query("source") String source);


    /**
     * Takes only the time window and paging. Unlike getJourneyLog, there is no sortField,
     * direction or userId, yet both map to JourneyLogResponse.
     */
    @GET("/geelyTCAccess/tcservices/nev/vehicle/status/journalLog/{vin}")
    e_2<JourneyLogResponse> getJourneyLogNEV(@Path("vin") String vin,
                                          @Query("startTime") String startTime,
                                          @Query("endTime") String endTime,
                                          @Query("pageSize") int pageSize,
                                          @Query("pageIndex") int pageIndex);


    /**
     * Same path and parameters as HttpServiceInterface.getFlow.
     */
    @GET("/geelyTCAccess/tcservices/user/{userId}/volume")
    e_2<FlowResponse> getFlow(@Path("userId") String userId, @Query("vin") String vin);

    /**
     * sortField and direction are passed as given. A null value leaves that parameter out of the
     * query.
     */
    @GET("/geelyTCAccess/tcservices/capability/{vin}")
    e_2<TscVehicleCapability> getVehicleCapability(@Path("vin") String vin, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex,
                                                   @Query("sortField")String sortField, @Query("direction")String direction);
}
