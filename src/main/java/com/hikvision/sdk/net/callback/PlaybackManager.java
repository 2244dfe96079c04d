/*
 * Finds recorded video for a camera and plays it back over RTSP, keeping per-instance state that
 * later calls rely on. getCameraInfo stores the camera details and then starts getDeviceInfo,
 * which fills deviceName and deviceSerial in the background. getAuthorityToken later copies those
 * two values into playParams as user and password, fetches a token, builds the stream URL from the
 * stored camera and token, and hands playParams to the controller. queryRecordInfo works
 * separately from a CameraInfo passed in and returns the matching records as a node list. The
 * remaining public methods pass straight through to the PlaybackController2 held in player.
 */
package com.hikvision.sdk.net.callback;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.Gson;
import com.dalsabex.mcrsdk.rtsp.RtspClient;
import com.dalsabex.mcrsdk.rtsp.RtspUrlInfo;
import com.hikvision.sdk.SdkManager;
import com.hikvision.sdk.net.bean.CameraInfo;
import com.hikvision.sdk.net.bean.CameraInfoBody;
import com.hikvision.sdk.net.bean.DeviceInfoBody;
import com.hikvision.sdk.net.bean.DeviceID;
import com.hikvision.sdk.net.bean.DeviceNetInfo;
import com.hikvision.sdk.net.bean.LoginData;
import com.hikvision.sdk.net.bean.MAGServer;
import com.hikvision.sdk.net.bean.MessageWrapper;
import com.hikvision.sdk.net.bean.NodeInfo;
import com.hikvision.sdk.net.bean.NodeList;
import com.hikvision.sdk.net.bean.NodeResponse;
import com.hikvision.sdk.net.bean.RealPlayParam;
import com.hikvision.sdk.net.bean.Region;
import com.hikvision.sdk.net.bean.ResourceInfo;
import com.hikvision.sdk.net.bean.ResourceParams;
import com.hikvision.sdk.net.http.EmptyResponseHandler;
import com.hikvision.sdk.net.http.RequestManager;
import com.hikvision.sdk.net.live.PlaybackController2;
import com.hikvision.sdk.session.SessionManager;
import com.hikvision.sdk.util.SdkLogger;
import com.hikvision.sdk.util.SdkUtils;
import com.loopj.android.http.RequestParams;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 回放管理类.
 */
@SuppressLint("DefaultLocale")
public class PlaybackManager extends SessionBase {
    /**
     * An empty value means no token was obtained; getPlayBackUrl then writes an empty token= value
     * into the URL.
     */
    private String authToken = "";
    /**
     * deviceName and deviceSerial hold the device description and location, or an empty string
     * when a lookup fails; getAuthorityToken reads whatever was last stored.
     */
    private String deviceName = "";
    private String deviceSerial = "";
    private PlaybackController2 player = new PlaybackController2();
    /**
     * Filled by getAuthorityToken and passed whole to the controller when playback starts.
     */
    public RealPlayParam playParams = new RealPlayParam();
    /**
     * Set only by a successful getCameraInfo; until then getPlayBackUrl returns an empty URL.
     */
    private CameraInfo cameraInfo;

    /**
     * 获取监控点详情.
     * 
     * @param cameraId 监控点ID
     * @param sysCode 系统编码
     * @param callBack 回调，成功时返回CameraInfo
     */
    public void getCameraInfo(String cameraId, String sysCode,
        final ResultCallback callBack) {
        // 获取监控点详情
        if (isLoginInfoMissing()) {
            SdkLogger.error(
                "Playback::getCameraInfo()-->" + "请求mLoginAddress或mSessionId为空");
            callBack.onFailure();
        } else {
            try {
                String queryUrl =
                    String.format("%s/msp/mobile/getCameraInfo", loginAddress);
                String params =
                    String.format("sessionID=%s&cameraID=%s&sysCode=%s", sessionId, cameraId, sysCode);
                String url = queryUrl + "?" + params;
                SdkLogger.info("Playback::getCameraInfo()-->url:" + queryUrl);
                RequestManager.getInstance().get(url, new EmptyResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response,
                        Throwable throwable) {
                        callBack.onFailure();
                        SdkLogger.error("Playback::getCameraInfo()-->" + "网络连接失败:[status:"
                            + statusCode + " msg:" + response + "]");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        CameraInfoBody body = SdkUtils.fromXml(response,
                            CameraInfoBody.class);
                        if (body == null || body.getStatus() != HttpStatus.SC_OK
                            || body.getParams() == null) {
                            SdkLogger.error("Playback::getCameraInfo()-->"
                                + "http返回为空或状态码非200");
                            callBack.onFailure();
                        } else {
                            // The camera is stored before onSuccess so that getAuthorityToken can
                            // use it; the device lookup starts only after the caller has been told
                            // of success.
                            cameraInfo = body.getParams();
                            callBack.onSuccess(cameraInfo);
                            getDeviceInfo(cameraInfo.getDeviceID());
                        }
                    }
                });
            } catch (Exception e1) {
                SdkLogger.error(
                    "Playback::getCameraInfo()-->" + "http请求异常:[" + e1.getMessage() + "]");
                callBack.onFailure();
            }
        }
    }

    /**
     * 获取配置的设备别名和序列号.
     * 
     * @param deviceId 获取设备对应的ID
     */
    private void getDeviceInfo(String deviceId) {
        // 获取需要配置的别名
        if (isLoginInfoMissing()) {
            SdkLogger
                .error("Playback::getDeviceInfo()-->" + "请求mLoginAddress或mSessionId为空");
            deviceName = "";
            deviceSerial = "";
        } else {
            // With no device ID there is nothing to look up, so both fields are reset rather than
            // left from an earlier camera.
            if (SdkUtils.isAnyEmpty(new String[] {deviceId})) {
                deviceName = "";
                deviceSerial = "";
            } else {
                try {
                    String queryUrl = String.format("%s/msp/mobile/getDeviceInfo", loginAddress);
                    String params = String.format("sessionID=%s&deviceID=%s", sessionId, deviceId);
                    String url = queryUrl + "?" + params;
                    SdkLogger.info("Playback::getDeviceInfo()-->url:" + queryUrl);
                    RequestManager.getInstance().get(url, new EmptyResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String response,
                            Throwable throwable) {
                            deviceName = "";
                            deviceSerial = "";
                            SdkLogger.error("Playback::getDeviceInfo()-->" + "网络连接失败:[status:"
                                + statusCode + " msg:" + response + "]");
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String response) {
                            DeviceInfoBody body = SdkUtils.fromXml(response,
                                DeviceInfoBody.class);
                            if (body == null || body.getParams() == null
                                || body.getStatus() != HttpStatus.SC_OK) {
                                SdkLogger.error("Playback::getDeviceInfo()-->"
                                    + "http返回为空或状态码非200");
                                deviceName = "";
                                deviceSerial = "";
                            } else {
                                // This local deviceId holds the reply params and hides the String
                                // parameter of the same name.
                                DeviceID deviceId = body.getParams();
                                String name = deviceId.getDescription();
                                // An empty value and the literal "NULLnull" are both stored as an
                                // empty string.
                                if (SdkUtils.isEmptyString(name)
                                    || name.equals("NULLnull")) {
                                    deviceName = "";
                                } else {
                                    deviceName = name;
                                }
                                String serial = deviceId.getLocation();
                                if (SdkUtils.isEmptyString(serial)
                                    || serial.equals("NULLnull")) {
                                    deviceSerial = "";
                                } else {
                                    deviceSerial = serial;
                                }
                            }
                        }
                    });
                } catch (Exception e1) {
                    SdkLogger.error(
                        "Playback::getDeviceInfo()-->" + "http请求异常:[" + e1.getMessage() + "]");
                    deviceName = "";
                    deviceSerial = "";
                }
            }
        }
    }

    /**
     * 录像历史.
     * 
     * @param magVersion Mag版本 用于区分录像历史走哪条路径 2.6以下走老接口 2.6及以上走新接口
     * @param cameraInfo 相机详情 参数为空 直接回调onFailure
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param storageType 存储类型
     * @param guid GUID
     * @param callBack 回调
     */
public void queryRecordInfo(double magVersion, CameraInfo cameraInfo,
            Calendar startTime, Calendar endTime, int storageType, String guid,
            final ResultCallback callBack) {
        SessionManager sessionManager = SessionManager.getInstance();
        LoginData loginData = sessionManager.getLoginData();
        // All three guards report onFailure without sending a request: no login data, no camera,
        // or no server in the login data.
        if (loginData == null) {
            SdkLogger.error("Playback::queryRecordInfo()-->" + "登录信息为空");
            callBack.onFailure();
        } else if (cameraInfo == null) {
            SdkLogger.error("Playback::queryRecordInfo()-->" + "监控点详情为空");
            callBack.onFailure();
        } else {
            MAGServer server = loginData.getMagServer();
            if (server == null) {
                SdkLogger.error("Playback::queryRecordInfo() -->" + "MAG信息为空");
                callBack.onFailure();
            } else {
                StringBuilder params = new StringBuilder();
                // A cascade flag of 0 builds the first query form, keyed on sysCode and the GUID;
                // any other value builds the second form, keyed on gbSysCode.
                if (cameraInfo.getCascadeFlag() == 0) {
                    params.append("<QueryCondition>");
                    params.append("<cameraindexcode>")
                        .append(cameraInfo.getSysCode()).append("</cameraindexcode>");
                    params.append("<Guid>").append(guid).append("</Guid>");
                    // The stored type is one below the argument, so a storageType of 3 is sent as
                    // 2.
                    params.append("<StorageType>").append(storageType - 1)
                    .append("</StorageType>");
                    // Storage type 4 sends both times as whole epoch seconds, dividing
                    // milliseconds by 1000; other types send UTC timestamp strings.
                    if (storageType == 4) {
                        startTime.setTimeZone(TimeZone.getTimeZone("Atlantic/Azores"));
                        params.append("<BeginTime>")
                            .append(startTime.getTimeInMillis() / 1000).append("</BeginTime>");
                        params.append("<EndTime>")
                            .append(endTime.getTimeInMillis() / 1000).append("</EndTime>");
                    } else {
                        params.append("<BeginTime>")
                            .append(SdkUtils.formatUtcTimestamp(startTime)).append("</BeginTime>");
                        params.append("<EndTime>")
                            .append(SdkUtils.formatUtcTimestamp(endTime)).append("</EndTime>");
                    }
                    // Exactly these four record types are requested on every query of this form.
                    int[] type = {1, 2, 4, 16};
                    if (type != null && type.length > 0) {
                        params.append("<RecTypes>");
                        for (int i : type) {
                            params.append("<RecType>").append(i).append("</RecType>");
                        }
                        params.append("</RecTypes>");
                    }
                    params.append("</QueryCondition>");
                } else {
                    // Storage type 4 is sent as record position 6; any other value is sent
                    // unchanged. The record type and the window of results 1 to 10 are fixed.
                    int recordPos = storageType;
                    if (storageType == 4) {
                        recordPos = 6;
                    }
                    params.append("<QueryCondition>");
                    params.append("<CameraIndexcode>").append(cameraInfo.getGbSysCode())
                        .append("</CameraIndexcode>");
                    params.append("<BeginTime>")
                        .append(SdkUtils.formatCompactTime(startTime)).append("</BeginTime>");
                    params.append("<EndTime>")
                        .append(SdkUtils.formatCompactTime(endTime)).append("</EndTime>");
                    params.append("<RecordPos>").append(recordPos).append("</RecordPos>");
                    params.append("<RecordType>23</RecordType>");
                    params.append("<FromIndex>1</FromIndex>");
                    params.append("<ToIndex>10</ToIndex>");
                    params.append("</QueryCondition>");
                }
                EmptyResponseHandler handler = new EmptyResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response,
                        Throwable throwable) {

                        callBack.onFailure();
                        SdkLogger.error("Playback::queryRecordInfo()-->" + "网络连接失败:[status:"
                            + statusCode + " msg:" + response + "]");

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        // Only the Params element is kept from the reply. The check fails when the
                        // tag is missing (index -1), sits at index 0, or when the closing tag does
                        // not come after it.
                        int start = response.indexOf("<Params>");
                        int end = response.indexOf("</Params>");
                        if (start <= 0 || start >= end) {
                            callBack.onFailure();
                        } else {
                            // The end index adds the 9 characters of the closing tag so that it is
                            // kept; for a reply of "<R><Params>x</Params></R>", start is 3 and the
                            // kept part is "<Params>x</Params>".
                            String result = response.substring(start, end + "</Params>".length());
                            // cameraInfo here is the method parameter, not the field, so each
                            // handler branches on the camera it was built for.
                            if (cameraInfo.getCascadeFlag() == 0) {
                                NodeResponse body = (NodeResponse) RequestManager
                                    .getInstance().parseXml(result, NodeResponse.class);
                                if (body == null) {
                                    callBack.onFailure();
                                } else if (body.getStatus() == 0) {
                                    callBack.onFailure();
                                } else if (body.getNode() != null) {
                                    callBack.onSuccess(body.getNode());
                                } else {
                                    callBack.onFailure();
                                }
                            } else {
                                ResourceParams body = (ResourceParams) RequestManager
                                    .getInstance().parseXml(result, ResourceParams.class);
                                if (body == null) {
                                    callBack.onFailure();
                                } else if (body.getTotal() == 0) {
                                    callBack.onFailure();
                                } else {
                                    List<MessageWrapper> messages = body.getMessages();
                                    if (messages == null || messages.size() == 0) {
                                        callBack.onFailure();
                                    } else {
                                        NodeList list = new NodeList();
                                        LinkedList<NodeInfo> nodes = new LinkedList<NodeInfo>();
                                        for (Iterator<MessageWrapper> iterator = messages
                                            .iterator(); iterator.hasNext();) {
                                            MessageWrapper ncgBodyWrapper = iterator
                                                .next();
                                            // Each message becomes one NodeInfo whose ID, name and
                                            // type come from the gateway address, DNS address and
                                            // port fields of its network info.
                                            DeviceNetInfo netInfo = ncgBodyWrapper.getBody()
                                                .getContent().getMessage().getNetInfo();
                                            NodeInfo node = new NodeInfo();
                                            node.setNodeId(netInfo.getGatewayAddress());
                                            node.setNodeName(netInfo.getDnsAddress());
                                            node.setType(netInfo.getPort());
                                            nodes.add(node);
                                        }
                                        list.setNodes(nodes);
                                        callBack.onSuccess(list);
                                    }
                                }
                            }

                        }
                    }
                };
                int commandKey;
                // Only a flag of exactly 1 selects key 10; a flag of 0 or any other value selects
                // 13.
                if (1 == cameraInfo.getCascadeFlag()) {
                    commandKey = 10;
                } else {
                    commandKey = 13;
                }
                // Versions below 2.6, such as 2.5, send the command directly to the server's HTTP
                // port; 2.6 and above post through the login address instead.
                if (magVersion < 2.6) {
                    String queryUrl;
                    if (cameraInfo.getCascadeFlag() == 0) {
                        queryUrl = String.format("http://%s:%d/mag/queryVrmRecording",
                            server.getAddr(), server.getHttpPort());
                    } else {
                        queryUrl = String.format("http://%s:%d/mag/queryNcgRecording",
                            server.getAddr(), server.getHttpPort());
                    }
                    SdkLogger.info("Playback::queryRecordInfo()-->url" + queryUrl
                        + "?" + params.toString());
                    try {
                        // The old path passes the raw XML and the command key to sendCommand; the
                        // new path wraps them with buildXmlMessage and sends the result as the
                        // param form field.
                        RequestManager.getInstance().sendCommand(
                            SdkManager.getAppContext().getApplicationContext(),
                            queryUrl, commandKey, params.toString(), handler);
                    } catch (Exception e) {
                        SdkLogger.error("Playback::queryRecordInfo()-->" + "http请求异常:["
                            + e.getMessage() + "]");
                        callBack.onFailure();
                    }
                } else {
                    String queryUrl;
                    if (cameraInfo.getCascadeFlag() == 0) {
                        queryUrl = String.format("%s/msp/mobile/mag/queryVrmRecording",
                            SessionManager.getInstance().getLoginAddress());
                    } else {
                        queryUrl = String.format("%s/msp/mobile/mag/queryNcgRecording",
                            SessionManager.getInstance().getLoginAddress());
                    }
                    String msg =
                        RequestManager.getInstance().buildXmlMessage(commandKey, params.toString());
                    RequestParams reqParams = new RequestParams();
                    reqParams.add("param", msg);
                    // The method field names the same query as the URL path, chosen by the same
                    // cascade flag.
                    reqParams.add("method",
                        cameraInfo.getCascadeFlag() == 0 ? "queryVrmRecording" : "queryNcgRecording");
                    SdkLogger.info("Playback::queryRecordInfo()-->url" + queryUrl
                        + "?" + params.toString());
                    try {
                        RequestManager.getInstance().post(queryUrl, reqParams, handler);
                    } catch (Exception e) {
                        SdkLogger.error("Playback::queryRecordInfo()-->" + "http请求异常:["
                            + e.getMessage() + "]");
                        callBack.onFailure();
                    }
                }
            }
        }
    }

    /**
     * 获取鉴权码和播放url，然后开始播放. 鉴权码获取失败时token为"".
     * 
     * @param surface 录像的surface
     * @param userID 用户ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param callBack 回调
     */
    public void getAuthorityToken(SurfaceView surface, final String userID, final Calendar startTime,
        final Calendar endTime, final ResultCallback callBack) {
        // playParams is filled before any request, so the device name and serial are taken as they
        // stand now, whether or not getDeviceInfo has finished.
        playParams.surfaceView = surface;
        playParams.startTime = SdkUtils.toRtspTime(startTime);
        playParams.endTime = SdkUtils.toRtspTime(endTime);
        playParams.user = deviceName;
        playParams.password = deviceSerial;

        // Each branch still builds a URL and starts playback; a missing login, failed request, bad
        // reply or exception only leaves the token empty.
        if (isLoginInfoMissing()) {
            SdkLogger.error("Playback::getAuthorityToken()-->" + "请求mLoginAddress或mSessionId为空");
            authToken = "";
            // authToken is set before getPlayBackUrl runs because the URL embeds it.
            playParams.url = getPlayBackUrl(cameraInfo, userID, startTime, endTime);
            startPlayback(callBack);
        } else {
            try {
                String queryUrl = String.format("%s/msp/mobile/getAuthToken", loginAddress);
                String url = queryUrl;
                SdkLogger.info("Playback::getAuthorityToken()-->url:" + url);
                RequestParams params = new RequestParams();
                params.put("sessionID",sessionId);
                // This request asks for JSON and is parsed with Gson, while the other calls here
                // parse XML replies.
                params.put("mimeType","json");
                RequestManager.getInstance().post(url, params, new EmptyResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response,
                        Throwable throwable) {
                        authToken = "";
                        playParams.url = getPlayBackUrl(cameraInfo, userID, startTime, endTime);
                        startPlayback(callBack);
                        SdkLogger.error("Playback::getAuthorityToken()-->" + "网络连接失败:[status:"
                            + statusCode + " msg:" + response + "]");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Gson gson = new Gson();
                        ResourceInfo result = gson.fromJson(response, ResourceInfo.class);
                        // The token is accepted only when the holder exists and getCount returns
                        // 200; a null or empty token also leaves authToken empty.
                        if (result == null || result.getHolder() == null
                            || result.getCount() != HttpStatus.SC_OK) {
                            SdkLogger.error("Playback::getAuthorityToken()-->"
                                + "http返回为空或状态码非200");
                            authToken = "";
                        } else {
                            String token = result.getHolder().getToken();
                            if (token != null && token.length() > 0) {
                                authToken = token;
                            } else {
                                authToken = "";
                            }
                        }
                        playParams.url = getPlayBackUrl(cameraInfo, userID, startTime, endTime);
                        startPlayback(callBack);
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
                SdkLogger.error(
                    "Playback::getAuthorityToken()-->" + "http请求异常:[" + e1.getMessage() + "]");
                authToken = "";
                playParams.url = getPlayBackUrl(cameraInfo, userID, startTime, endTime);
                startPlayback(callBack);
            }
        }
    }

    private void startPlayback(ResultCallback callBack) {
        // A controller in state 2 is stopped first; playback then starts only from state 0, and
        // any other state is reported through onFailure.
        if (player.getPlayState() == 2) {
            player.stopPlayBack();
        }
        if (player.getPlayState() == 0) {
            player.startPlayBack(playParams, callBack);
        } else {
            callBack.onFailure();
            SdkLogger.error("Playback::startRealPlayBack()-->" + "非初始化状态无法开启播放库");
        }
    }

    /**
     * 获取视频的播放地址.
     * 
     * @param cameraInfo 需要播放的监控点详细信息
     * @param userID 用户ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return the play back url
     */
    private String getPlayBackUrl(CameraInfo cameraInfo, String userID,
        Calendar startTime, Calendar endTime) {
        // Returns an empty string when the camera, login data or server is missing; the callers
        // pass it on to the controller as it is.
        String url;
        if (cameraInfo == null) {
            SdkLogger.error("Playback::getPlayBackUrl()-->" + "监控点详情为空");
            url = "";
        } else {
            LoginData loginData = SessionManager.getInstance().getLoginData();
            if (loginData == null) {
                SdkLogger.error("Playback::getPlayBackUrl()-->" + "登录信息为空");
                url = "";
            } else {
                MAGServer server = loginData.getMagServer();
                if (server == null) {
                    SdkLogger.error("Playback::getPlayBackUrl() -->" + "MAG信息为空");
                    url = "";
                } else {
                    if (cameraInfo.getCascadeFlag() == 0) {
                        String playBackUrl;
                        // This form needs a non-empty user ID for the base URL; without one the
                        // result is an empty string.
                        if (userID != null && userID.length() > 0) {
                        	RtspUrlInfo pConfigInfo = new RtspUrlInfo();
                        	pConfigInfo.setRtspUrl(server.getAddr());
                        	pConfigInfo.setPort(server.getStreamPort());
                        	pConfigInfo.setUser(userID);
                            playBackUrl = RtspClient.getInstance().generatePlaybackUrl(pConfigInfo);
                            // An empty generated base URL gives null rather than an empty string.
                            if (TextUtils.isEmpty(playBackUrl)) {
                                playBackUrl = null;
                            } else {
                                playBackUrl =
                                    String.format(
                                        (playBackUrl.contains("?") ? "%s&begin=%s&end=%s" : "%s?begin=%s&end=%s")
                                        + "&token="
                                        + (SdkUtils.isEmptyString(authToken) ? "" : authToken), playBackUrl,
                                                    SdkUtils.formatCompactTime(startTime),
                                        SdkUtils.formatCompactTime(endTime));
                            }
                        } else {
                            SdkLogger.error("Playback::getPlayBackUrl()-->"
                                + "url为空");
                            playBackUrl = "";
                        }
                        url = playBackUrl;
                    } else {
                        // The other form points at the server's stream port and embeds gbSysCode
                        // and both compact times in the path, with fixed recordPos=0 and
                        // recordType=23; appending "" turns the port into a string for %s.
                        String playBackUrl =
                            String
                                .format("rtsp://%s:%s/ncg_playback://%s:%s:%s:1?token="
                                    + (SdkUtils.isEmptyString(authToken) ? "" : authToken)
                                    + "&recordPos=0&recordType=23", server.getAddr(), server.getStreamPort()
                                    + "", cameraInfo.getGbSysCode(), SdkUtils.formatCompactTime(startTime),
                                    SdkUtils.formatCompactTime(endTime));
                        url = playBackUrl;
                    }
                }
            }
        }
        return url;
    }

    /**
     * The pause, resume, surface, stop and region methods return the controller's boolean result
     * unchanged.
     */
    public boolean pausePlayBack() {
        return player.pausePlayBack();
    }

    public boolean resumePlayBack() {
        return player.resumePlayBack();
    }


    public boolean setDisplay(SurfaceHolder holder) {
        return player.setSurface(holder);
    }

    public boolean stopPlayback() {
        return player.stopPlayBack();
    }

    /**
     * Capture and recording return the controller's int result and write to the given directory
     * and file name.
     */
    public int capture(String saveDir, String fileName) {
        return player.capture(saveDir, fileName);
    }

    public int startRecord(String saveDir, String fileName) {
        return player.startRecord(saveDir, fileName);
    }

    public void stopRecord() {
        player.stopRecord();
    }

    public boolean startAudio() {
        return player.startAudio();
    }

    public boolean stopAudio() {
        return player.stopAudio();
    }

    public boolean setDisplayRegion(boolean enable, Region oldRegion, Region newRegion) {
        return player.setDisplayRegion(enable, oldRegion, newRegion);
    }

    /**
     * Returns the controller's current playback time as it reports it.
     */
    public long getPlaybackTime() {
        return player.getPlaybackTime();
    }
}
