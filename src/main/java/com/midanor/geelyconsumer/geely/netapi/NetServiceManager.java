/*
 * Static facade over a Retrofit NetServiceInterface proxy for account, vehicle, remote-control,
 * journey, dealer and collection requests. Most methods forward their arguments and return the
 * proxy's RxJava Observable, so no request runs until the caller subscribes; the rest reorder
 * arguments, add fixed values, build small HashMap bodies, encrypt passwords with RsaCipher, or
 * turn timestamps into day start and end strings through DateTimeUtils. createSslSocketFactory
 * stands apart: it builds a TLS socket factory whose trust store holds only certificates read from
 * raw resources.
 */
package com.midanor.geelyconsumer.geely.netapi;

import android.content.Context;
import android.text.TextUtils;

import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.data.entity.TscVehicleCapability;
import com.midanor.geelyconsumer.common.geely.data.requset.BindRecordRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.CMASendToCarRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.MultiBindRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.PlantNoRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.RegistRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.ResetPswRequest;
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
import com.midanor.geelyconsumer.common.geely.netapi.RetrofitClient;
import com.midanor.geelyconsumer.common.geely.utils.DateTimeUtils;
import com.midanor.geelyconsumer.common.geely.utils.crypto.RsaCipher;

import io.reactivex.Observable;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import retrofit2.http.Body;

public class NetServiceManager {

    /**
     * Asks RetrofitClient for the proxy on every call; no instance is kept in this class, so each
     * wrapper uses whatever RetrofitClient currently returns.
     */
    private static NetServiceInterface getService() {
        return RetrofitClient.getService(NetServiceInterface.class);
    }

    public static Observable<LoginResponse> login(com.midanor.geelyconsumer.common.geely.data.requset.LoginRequest loginRequest) {
        return getService().login(loginRequest);
    }

    public static Observable<LoginResponse> logout(com.midanor.geelyconsumer.common.geely.data.requset.LogoutRequest logoutRequest) {
        return getService().logout(logoutRequest);
    }

    /**
     * The VIN travels separately from the request object; the same request type also drives
     * getDiagnostics and updateJournalLog below.
     */
    public static Observable<RemoteControlResponse> remoteControl(String vin,
            com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest remoteControlRequest) {
        return getService().remoteControl(vin, remoteControlRequest);
    }

    /**
     * Shares RemoteControlRequest with remoteControl but maps the reply to a DiagnosticsResponse.
     */
    public static Observable<DiagnosticsResponse> getDiagnostics(String vin,
            com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest remoteControlRequest) {
        return getService().diagnostics(vin, remoteControlRequest);
    }

    public static Observable<VehicleStatusResponse> getVehicleStatus(String vin, String userId, String token, String... fields) {
        // Starts as an empty string so the service still receives a non-null fields value when
        // fields is null.
        String newFields = "";
        if (fields != null) {
            // Joins the varargs with commas: fields "a" and "b" become "a,b"; calling with no
            // fields passes an empty array, which also yields "".
            newFields = TextUtils.join(",", fields);
        }
        // The interface takes the joined fields before the token, the reverse of this method's own
        // parameter order.
        return getService().getVehicleStatus(vin, userId, newFields, token);
    }

    public static Observable<NevVehicleStatusResponse> getVehicleStatusNev(String vin, String userId) {
        return getService().getVehicleStatusNEV(vin, userId);
    }

    public static Observable<ServiceResult> resetTbox(String vin, String userId) {
        return getService().resetTBox(vin, userId);
    }

    public static Observable<VehicleStateResponse> getVehicleState(String vin, String userId) {
        return getService().getVehicleState(vin, userId);
    }

    public static Observable<RemoteControlResponse> updateJournalLog(String vin,
            com.midanor.geelyconsumer.common.geely.data.requset.RemoteControlRequest requestId) {
        return getService().updateJournalLog(vin, requestId);
    }

    public static Observable<ServiceInfoResponse> getMyService(String userId, String page, String pageSize) {
        return getService().getMyService(userId, page, pageSize);
    }

    public static Observable<UserInfoResponse> getUserInfo(String userId) {
        return getService().getUserInfo(userId);
    }

    public static Observable<ServiceResult> modifyUserInfo(String userId,
            com.midanor.geelyconsumer.common.geely.data.entity.UserInfo userInfo) {
        return getService().modUserInfo(userId, userInfo);
    }


    public static Observable<ServiceResult> modifyUserAvatar(String userId, String fileStr, String extension) {
        // Both values go into a String-valued map exactly as given; no encoding of fileStr or
        // extension happens here.
        Map<String, String> params = new HashMap<>();
        params.put("fileStr", fileStr);
        params.put("extension", extension);
        return getService().modUserAvatar(userId, params);
    }

    public static Observable<ServiceResult> modifyUserPassword(String userId, String oldPsw, String newPsw) {
        Map<String, String> params = new HashMap<>();
        // Both the old and the new password are encrypted with RsaCipher's public key before
        // entering the map, so the body built here carries only ciphertext for them.
        params.put("password", RsaCipher.encryptStringByPublicKey(oldPsw));
        params.put("newPassword", RsaCipher.encryptStringByPublicKey(newPsw));
        return getService().modUserPsw(userId, params);
    }

    /**
     * This and the next three lookups return the same TcVehicleProfileResponse type and differ
     * only in the key they query by: a user's list, a VIN, a user id or a mobile number.
     */
    public static Observable<TcVehicleProfileResponse> getVehicleList(String userId) {
        return getService().getVehicleList(userId);
    }

    public static Observable<TcVehicleProfileResponse> getVehicleByVin(String vin) {
        return getService().getVehicleByVin(vin);
    }

    public static Observable<TcVehicleProfileResponse> getVehicleByUserId(String userId) {
        return getService().getVehicleByUserId(userId);
    }

    public static Observable<TcVehicleProfileResponse> getVehicleByMobile(String mobile) {
        return getService().getVehicleByMobile(mobile);
    }

    public static Observable<TcDictionaryResponse> getTcDictionary() {
        return getService().getTcDictionary();
    }


    /**
     * Activation and deactivation share one interface method and differ only in the final boolean:
     * true here, false in deactivateVehicle.
     */
    public static Observable<ServiceResult> activateVehicle(String vin, String userId, String token) {
        return getService().activate(vin, userId, token, true);
    }

    public static Observable<ServiceResult> deactivateVehicle(String vin, String userId, String token) {
        return getService().activate(vin, userId, token, false);
    }

    public static Observable<ActiveResponse> queryActive(String userId) {
        return getService().queryActive(userId);
    }

    public static Observable<ServiceResult> updateSession(String language, String userId, String sessionToken) {
        // The body has three keys, language, vin and sessionToken; the entry under vin carries the
        // userId argument.
        Map<String, String> params = new HashMap<>();
        params.put("language", language);
        params.put("vin", userId);
        params.put("sessionToken", sessionToken);
        return getService().updateSession(params);
    }

    public static Observable<PickupResponse> pickUp(String vin, String businessType) {
        // The third argument is fixed to "CMA"; callers choose only the VIN and the business type.
        return getService().pickUp(vin, businessType, "CMA");
    }

    public static Observable<ServiceResult> updatePickUp(int id, int status) {
        Map<String, String> params = new HashMap<>();
        // Both ints are turned into strings because the body map is String-valued: id 42 and
        // status 1 are sent as "42" and "1".
        params.put("id", String.valueOf(id));
        params.put("status", String.valueOf(status));
        return getService().updatePickUp(params);
    }

    public static Observable<SendToCarResponse> sendToCar(
            com.midanor.geelyconsumer.common.geely.data.requset.SendToCarRequest sendToCarRequest) {
        return getService().sendToCar(sendToCarRequest);
    }

    /**
     * Uses the sendToCar overload that takes a VIN alongside a CMASendToCarRequest, and returns a
     * plain ServiceResult rather than a SendToCarResponse.
     */
    public static Observable<ServiceResult> sendCmaToCar(String vin, CMASendToCarRequest request) {
        return getService().sendToCar(vin, request);
    }

    public static Observable<UserSessionResponse> queryUserSession(String mobile) {
        return getService().queryUserSession(mobile);
    }

    public static Observable<ServiceResult> deleteUserSession(String sessionToken) {
        return getService().deleteUserSession(sessionToken);
    }

    public static Observable<ScoreResponse> getHealth(String vin) {
        return getService().getHealth(vin);
    }

    public static Observable<CSPVersionResponse> getCspVersion() {
        return getService().getCSPVersion();
    }

    public static Observable<DealerResponse> getPreferredDealer(String vin) {
        return getService().getPreferedDealer(vin);
    }

    public static Observable<DealerResponse> searchPreferredDealer(String vin, int pageNo, int pageSize) {
        return getService().searchPreferedDealer(vin, pageNo, pageSize);
    }

    public static Observable<ServiceResult> setPin(String userId, String pinCode) {
        return getService().setPin(userId, pinCode);
    }

    public static Observable<VerifyPinResponse> verifyPinExist(String vin) {
        return getService().verifyPinExist(vin);
    }

    public static Observable<VerifyPinResponse> verifyPin(String vin, String pinCode) {
        return getService().verifyPin(vin, pinCode);
    }

    public static Observable<RemoteControlResponse> authenticate(String vin, String pinCode) {
        Map<String, String> params = new HashMap<>();
        // The PIN travels under the "password" key of a one-entry map, whereas setPin and
        // verifyPin pass the code as a separate argument.
        params.put("password", pinCode);
        return getService().authenticate(vin, params);
    }

    /**
     * Returns ServiceResult1 rather than ServiceResult, so callers read this reply through a
     * different response type than verifyCode.
     */
    public static Observable<ServiceResult1> getVerificationCode(String mobile, String type) {
        return getService().getVerificationCode(mobile, type);
    }

    public static Observable<ServiceResult> verifyCode(String mobile, String code) {
        return getService().verificationCode(mobile, code);
    }

    public static Observable<CollectionQueryResponse> queryCollection(String mobile, int pageNo, int pageSize) {
        return getService().queryCollection(mobile, pageNo, pageSize);
    }

    public static Observable<AddCollectionResponse> addToCollection(@Body Collection collection) {
        return getService().addToCollection(collection);
    }

    public static Observable<ServiceResult> removeCollection(String mobile, String collectionId) {
        return getService().removeCollection(mobile, collectionId);
    }

    public static Observable<PurchaseHistoryResponse> getPurchaseHistory(String vin, String mobile, int pageNo,
                                                                         int pageSize) {
        return getService().getPurchaseHistory(vin, mobile, pageNo, pageSize);
    }

    /**
     * Always requests page 1 with "" and "TC" as fixed trailing arguments; only the time range and
     * pageSize vary. getWarningMessageHistory below follows the same pattern.
     */
    public static Observable<DtcResponse> getDtcHistory(String vin, String mobile, long startTime, long endTime,
            int pageSize) {
        return getService().getDtcHistory(vin, mobile, startTime, endTime, pageSize, 1, "", "TC");
    }

    public static Observable<WarningMessageResponse> getWarningMessageHistory(String vin, String mobile,
            long startTime, long endTime, int pageSize) {
        return getService().getWarningMessageHistory(vin, mobile, startTime, endTime, pageSize, 1, "", "TC");
    }

    public static Observable<JourneyLogTrackResponse> getJourneyLogTrack(String journeyId, long bigStartTime,
            long bigEndTime, int pageNo, int pageSize) {
        // The trailing "positionRes" is fixed; only the journey id, the time range and the paging
        // vary.
        return getService().getJourneyLogTrack(journeyId, bigStartTime, bigEndTime, pageNo, pageSize, "positionRes");
    }

    public static Observable<JourneyLogResponse> getJourneyLog(String mobile, String vin, long startDay,
            long endDay, int pageNo, int pageSize) {
        // startDay is converted to the start of its day and endDay to the end of its day through
        // DateTimeUtils, results are requested as "desc" by "startTime", and the VIN goes last.
        return getService().getJourneyLog(mobile, DateTimeUtils.getDayStartString(startDay),
                DateTimeUtils.getDayEndString(endDay), pageNo, pageSize, "desc", "startTime", vin);
    }

    /**
     * Uses the same whole-day widening as getJourneyLog but passes no sort arguments.
     */
    public static Observable<JourneyLogResponse> getJourneyLogNev(String vin, long startTime, long endTime, int page, int pageSize) {
        // Sends only the VIN, the widened day range and paging; no mobile number is passed, unlike
        // getJourneyLog.
        return getService().getJourneyLogNEV(vin, DateTimeUtils.getDayStartString(startTime),
                DateTimeUtils.getDayEndString(endTime), page, pageSize);
    }

    /**
     * Fuel and mileage rankings take identical arguments and differ only in the interface method;
     * len is forwarded unchanged.
     */
    public static Observable<RankingResponse> getFuelRank(String mobile, long bigStartTime, long bigEndTime, int len) {
        return getService().getFuelRank(mobile, bigStartTime, bigEndTime, len);
    }

    public static Observable<RankingResponse> getMileageRank(String mobile, long bigStartTime, long bigEndTime, int len) {
        return getService().getMileageRank(mobile, bigStartTime, bigEndTime, len);
    }

    public static Observable<ViolationResponse> getViolation(String vin, String licenseNo, String type) {
        return getService().getViolation(vin, licenseNo, type);
    }

    public static Observable<ServiceResult> qrLogin(String qrToken) {
        return getService().qrLogin(qrToken);
    }

    public static Observable<BatteryStatusResponse> getBatteryStatus(String vin, long startTime, long endTime, int size) {
        return getService().getBatteryStatus(vin, startTime, endTime, size);
    }

    public static Observable<ServiceResult> vehicleUnbind(VinRequest vinRequest, String userId) {
        // The interface takes userId first and the request second, the reverse of this method's
        // parameters.
        return getService().vehicleUnbind(userId, vinRequest);
    }

    public static Observable<ServiceResult> vehicleBind(String vin, String userId, VehicleBindRequest vinRequest) {
        return getService().vehicleBind(vin, userId, vinRequest);
    }

    public static Observable<ServiceResult> vehicleConfirm(VehicleConfirmRequest vinRequest, String vin, String userId) {
        // Reordered to VIN, userId, then the request for the interface call.
        return getService().vehicleConfirm(vin, userId, vinRequest);
    }

    public static Observable<ServiceResult> collectInfo(String userId, int actionId) {
        // initiatorType is fixed at 1, actionId is the caller's value, and the same userId goes
        // both into the map as initiatorId and to the interface as its own argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("initiatorId", userId);
        params.put("initiatorType", 1);
        params.put("actionId", actionId);
        params.put("createTime", System.currentTimeMillis());
        return getService().collectInfo(userId, params);
    }

    public static Observable<TscVehicleCapability> getVehicleCapability(String businessId, int versionId, int colorCode,
            String lang, String country) {
        return getService().getVehicleCapability(businessId, versionId, colorCode, lang, country);
    }

    public static Observable<ServiceResult> resetPassword(ResetPswRequest resetInfo, String mobile) {
        // The user id is read from the request object itself, so resetInfo must be non-null and
        // carry it; mobile is passed separately.
        return getService().resetPsw(resetInfo.getUserId(), mobile, resetInfo);
    }

    public static Observable<ServiceResult> createAccount(RegistRequest registRequest) {
        return getService().createAccount(registRequest);
    }

    public static Observable<ServiceResult> bindRecord(BindRecordRequest bindRecordRequest) {
        return getService().bindRecord(bindRecordRequest);
    }

    public static Observable<ServiceResult> bindMulti(String vin, String mobile, MultiBindRequest multiBindRequest) {
        return getService().bindMulti(vin, mobile, multiBindRequest);
    }

    public static Observable<ServiceResult> modifyPlantNo(String vin, String personId, PlantNoRequest mobile) {
        return getService().modifyPlantNo(vin, personId, mobile);
    }


    public static Observable<ServiceResult> verifyMobile(String mobile, String code) {
        return getService().verifyMobile(mobile, code);
    }

    public static Observable<ServiceResult> verifyMobileExist(String mobile) {
        return getService().verifyMobileExist(mobile);
    }

    /**
     * Sends a VIN as the first argument, whereas HttpServiceApi.getFlow sends a userId to its own
     * interface.
     */
    public static Observable<FlowResponse> getFlow(String vin,String mobile){
        return  getService().getFlow(vin,mobile);
    }

    public static Observable<ColorResult> translateColor(String code) {
        return getService().translateColor(code);
    }

    /**
     * 获取SSLSocketFactory（静态添加证书）
     * @param certResIds raw 资源中的证书
     */
    protected static SSLSocketFactory createSslSocketFactory(Context context, int[] certResIds) {
        // Throws outside the try block, so a null context surfaces as a NullPointerException
        // instead of the null return used for the failures below.
        if (context == null){
            throw new NullPointerException("context == null");
        }
        SSLSocketFactory ssfFactory = null;
        try {
            // Asks for the X.509 factory from the "BC" provider; if that provider is not installed
            // the lookup throws, the catch prints it, and null is returned.
            CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
            // Loading with a null stream and password is what creates the empty store;
            // setCertificateEntry on a store that was never loaded throws.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // 创建一个默认类型的KeyStore，存储我们信任的证书
            keyStore.load(null,null);
            // An empty certResIds array adds no entries, leaving a trust store that no server
            // chain can match; a null array throws inside the try and leads to a null return.
            for (int i = 0; i < certResIds.length; i++) {
                InputStream certInputStream = context.getResources().openRawResource(certResIds[i]);
                Certificate certificate = cf.generateCertificate(certInputStream);
                // Aliases are the array indexes as strings, "0", "1" and so on, which keeps
                // entries distinct; reusing an alias would replace the earlier certificate.
                keyStore.setCertificateEntry(String.valueOf(i),certificate);
                if (certInputStream != null) {
                    certInputStream.close();
                }
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Initialised from this keystore, the trust managers accept only chains leading to the
            // loaded certificates, not the platform's default authorities.
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key-manager array means no client certificate is offered; only checking of
            // the server is configured.
            sslContext.init(null,tmf.getTrustManagers(),new SecureRandom());
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, such as a missing resource, a malformed certificate or an unavailable
            // algorithm, is printed, and the method then returns null, so callers must check for
            // null.
            e.printStackTrace();
        }
        // Non-null only when every step in the try completed, because the factory is assigned as
        // its last statement.
        return ssfFactory;
    }
}
