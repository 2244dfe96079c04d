/*
 * Drives live preview, PTZ and preset commands, and two-way voice talk for one camera on top of a
 * single LivePreview player and the talk client SDK. startLive chains camera-detail, device-detail
 * and auth-token requests, then getPlayUrl builds an RTSP URL and startPlayer starts playback;
 * startRealLive plays a given URL directly. PTZ and preset calls need play state 2 and send an XML
 * PTZControl message, with the Ext variants taking host, cascade flag and camera code from the
 * caller. Voice talk runs on background AsyncTasks gated by talkState. cameraInfo, deviceID and
 * authToken persist between calls, so later features depend on the last startLive.
 */
package com.hikvision.sdk.net.callback;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.SurfaceView;

import com.google.gson.Gson;
import com.dalsabex.mcrsdk.talk.TalkClientSDK;
import com.dalsabex.mcrsdk.talk.TalkErrorListener;
import com.dalsabex.mcrsdk.talk.TalkPCMDataLister;
import com.dalsabex.mcrsdk.talk.a;
import com.dalsabex.mcrsdk.talk.d;
import com.dalsabex.mcrsdk.talk.module.AudioStreamManager;
import com.hikvision.sdk.SdkManager;
import com.hikvision.sdk.session.SessionManager;
import com.hikvision.sdk.consts.SDKConstant;
import com.hikvision.sdk.net.bean.CameraInfo;
import com.hikvision.sdk.net.bean.CameraInfoBody;
import com.hikvision.sdk.net.bean.DeviceID;
import com.hikvision.sdk.net.bean.DeviceInfoBody;
import com.hikvision.sdk.net.bean.LoginData;
import com.hikvision.sdk.net.bean.MAGServer;
import com.hikvision.sdk.net.bean.Region;
import com.hikvision.sdk.net.bean.ResourceInfo;
import com.hikvision.sdk.net.bean.TalkState;
import com.hikvision.sdk.net.http.EmptyResponseHandler;
import com.hikvision.sdk.net.http.RequestManager;
import com.hikvision.sdk.net.live.LivePreview;
import com.hikvision.sdk.util.SdkLogger;
import com.hikvision.sdk.util.SdkUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 实时预览调用层
 */
@SuppressLint("DefaultLocale")
public class LiveController extends SessionBase {
    /**
     * Set by startLive and startRealLive and handed to livePreview.startLive when playback begins;
     * startLive stores it before the login check, so even a call that fails replaces the previous
     * surface.
     */
    private SurfaceView surfaceView;
    /**
     * Filled only by a successful getCameraInfo reply in startLive. A later failed lookup leaves
     * the previous camera's details in place, and getPlayUrl, startPlayer and the non-Ext PTZ and
     * preset methods all read it.
     */
    private CameraInfo cameraInfo;
    /**
     * Rebuilt by every getAuthorityToken run and reset to "" on each failure path; getPlayUrl
     * writes it into the token= query parameter, so an empty value still produces a
     * playable-looking URL with token= left blank.
     */
    private String authToken = "";
    /**
     * Along with deviceLocation, this is passed to livePreview.setRtspInfo. getDeviceInfo clears
     * both on any failure and maps an empty or "NULLnull" value to "".
     */
    private String deviceDescription = "";
    private String deviceLocation = "";
    /**
     * Replaced only when a device-info reply parses with status 200. A failed lookup keeps the
     * previous device here, so openTalk may use the serial and remark of an earlier device.
     */
    private DeviceID deviceID;      //用于获取对讲通道数
    /**
     * getPlayUrl maps 1 to MAIN and both 2 and 3 to SUB; only 2 also switches the URL to
     * transcode=1.
     */
    private int streamType;         //码流类型 1:主码流 2:子码流 3:第三码流

    /**
     * One player is shared by startLive and startRealLive. Starting any new preview stops whatever
     * is playing, and every PTZ, preset and talk method checks this player's state.
     */
    private LivePreview livePreview = new LivePreview();

    //语音对讲
    private TalkState talkState = TalkState.stoped;

    //开始实时预览
    public void startLive(String cameraId,String sysCode,SurfaceView surfaceView,int streamType, ResultCallback callback) {
        // Both values are saved before the login check, so the player later started by startPlayer
        // uses the surface and stream type of the most recent call.
        this.surfaceView = surfaceView;
        this.streamType = streamType;
        // If the login address or session ID is missing, as named in the log, the callback fails
        // at once and no request is made.
        if (isLoginInfoMissing()) {
            SdkLogger.error("Live::startLive()-->请求mLoginAddress或mSessionId为空");
            callback.onFailure();
        } else {
            //下载监控点详情
            try {
                String url = String.format("%s/msp/mobile/getCameraInfo",
                        loginAddress);

                // The values are formatted into the query without URL encoding, so cameraId and
                // sysCode must not contain characters such as & or = that would split the query.
                String data = String.format("sessionID=%s&cameraID=%s&sysCode=%s",
                        sessionId, cameraId,sysCode);

                //打印http请求地址
                SdkLogger.info("Live::startLive()-->url:" + url);

                // A new SyncHttpClient is passed for this request and for the two nested ones.
                // getDeviceInfo runs before getAuthorityToken so that deviceDescription and
                // deviceLocation are set by the time getAuthorityToken reaches startPlayer, which
                // relies on these requests completing in order on this thread.
                RequestManager.getInstance().getUsing(url + "?" + data,
                        new EmptyResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                                CameraInfoBody body = SdkUtils.fromXml(responseBody, CameraInfoBody.class);
                                // A reply passes only when it parses, has status 200 and carries
                                // params. Otherwise the callback fails and cameraInfo keeps its
                                // earlier value.
                                if (body == null || body.getStatus() != 200 || body.getParams() == null) {
                                    SdkLogger.error("Live::startLive()-->http返回为空或状态码非200");
                                    callback.onFailure();
                                } else {
                                    cameraInfo = body.getParams();

                                    // The device lookup reports no result and cannot stop the
                                    // chain; its failure only blanks the description and location
                                    // shown with the stream.
                                    getDeviceInfo(cameraInfo.getDeviceID());
                                    //getAuthorityToken
                                    getAuthorityToken(callback);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                                // A network failure here ends the chain. Neither the device lookup
                                // nor the token request is made, and the callback fails.
                                callback.onFailure();
                                SdkLogger.error("Live::startLive()-->网络连接失败:[status:" + statusCode + " msg:" + responseBody + "]");
                            }
                        },
                        new SyncHttpClient());

            } catch (Exception ex) {
                // An exception raised inside this try block is logged and reported as a single
                // callback failure.
                SdkLogger.error("Live::startLive()-->http请求异常:[" + ex.getMessage() + "]");
                callback.onFailure();
            }
        }
    }

    /**
     * Never fails the caller. Every failure branch clears deviceDescription and deviceLocation to
     * "", while deviceID is overwritten only on success.
     */
    private void getDeviceInfo(final String deviceId) {
        if (isLoginInfoMissing()) {
            deviceDescription = "";
            deviceLocation = "";
            SdkLogger.error("Live::getDeviceInfo()-->请求mLoginAddress或mSessionId为空");
        } else if (SdkUtils.isAnyEmpty(deviceId)) {
            deviceDescription = "";
            deviceLocation = "";
        } else {
            //下载设备详情
            try {
                String url = String.format("%s/msp/mobile/getDeviceInfo",
                        loginAddress);

                String data = String.format("sessionID=%s&deviceID=%s",
                        sessionId, deviceId);

                //打印http请求地址
                SdkLogger.info("Live::getDeviceInfo()-->url:" + url);

                RequestManager.getInstance().getUsing(url + "?" + data,
                        new EmptyResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                                DeviceInfoBody body = SdkUtils.fromXml(responseBody, DeviceInfoBody.class);
                                if (body == null || body.getParams() == null || body.getStatus() != 200) {
                                    SdkLogger.error("Live::getDeviceInfo()-->http返回为空或状态码非200");
                                    deviceDescription = "";
                                    deviceLocation = "";
                                } else {
                                    deviceID = body.getParams();
                                    String description = deviceID.getDescription();
                                    // The literal string "NULLnull" is treated the same as an
                                    // empty description and stored as "". Location is handled the
                                    // same way below.
                                    if (SdkUtils.isEmptyString(description) || description.equals("NULLnull")) {
                                        deviceDescription = "";
                                    } else {
                                        deviceDescription = description;
                                    }
                                    String location = deviceID.getLocation();
                                    if (SdkUtils.isEmptyString(location) || location.equals("NULLnull")) {
                                        deviceLocation = "";
                                    } else {
                                        deviceLocation = location;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                                deviceDescription = "";
                                deviceLocation = "";
                                SdkLogger.error("Live::getDeviceInfo()-->网络连接失败:[status:" + statusCode + " msg:" + responseBody + "]");
                            }
                        },
                        new SyncHttpClient());

            } catch (Exception ex) {
                SdkLogger.error("Live::getDeviceInfo()-->http请求异常:[" + ex.getMessage() + "]");
                deviceDescription = "";
                deviceLocation = "";
            }
        }
    }

    /**
     * The token is best-effort. Each outcome, whether missing login info, a good reply, a bad
     * reply, a network failure or an exception, sets authToken and then continues into
     * startPlayer, so playback is attempted even with an empty token.
     */
    private void getAuthorityToken(final ResultCallback callback) {
        if (isLoginInfoMissing()) {
            authToken = "";
            SdkLogger.error("Live::getAuthorityToken()-->请求mLoginAddress或mSessionId为空");
            startPlayer(callback);
            return;
        }
        try {
            String url = String.format("%s/msp/mobile/getAuthToken",
                    loginAddress);

            SdkLogger.info("Live::getAuthorityToken()-->url:" + url);

            // Unlike the two GET lookups, this is a POST with form parameters, and the reply is
            // parsed as JSON with Gson rather than as XML.
            RequestParams params = new RequestParams();
            params.put("sessionID", sessionId);
            params.put("mimeType", "json");

            RequestManager.getInstance().postUsing(url, params, new EmptyResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                    ResourceInfo body = new Gson().fromJson(responseBody, ResourceInfo.class);
                    // getCount() must equal 200 and a holder must be present for the token to be
                    // read; anything else leaves authToken empty.
                    if (body == null || body.getHolder() == null || body.getCount() != 200) {
                        SdkLogger.error("Live::getAuthorityToken()-->http返回为空或状态码非200");
                        authToken = "";
                    } else {
                        String token = body.getHolder().getToken();
                        // A null or zero-length token is stored as "". For example, a holder whose
                        // token is null gives authToken "".
                        if (token == null || token.length() <= 0) {
                            authToken = "";
                        } else {
                            authToken = token;
                        }
                    }
                    // Playback starts here, after the token is settled, because getPlayUrl reads
                    // authToken while building the URL.
                    startPlayer(callback);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    authToken = "";
                    SdkLogger.error("Live::getAuthorityToken()-->网络连接失败:[status:" + statusCode + " msg:" + responseBody + "]");
                    startPlayer(callback);
                }
            },new SyncHttpClient());
        } catch (Exception ex) {
            ex.printStackTrace();
            SdkLogger.error("Live::getAuthorityToken()-->http请求异常:[" + ex.getMessage() + "]");
            authToken = "";
            startPlayer(callback);
        }
    }
    /**
     * Last step of the startLive chain. Without cameraInfo it fails the callback. Otherwise it
     * builds the URL, stops a preview that is playing (state 2) and starts only from state 0. For
     * example, state 2 that stopLive returns to 0 leads to a new start, while any state still
     * non-zero after that fails the callback.
     */
    private void startPlayer(ResultCallback callback)
    {
        if(cameraInfo != null)
        {
            // getPlayUrl returns "" when login data or MAG info is missing, and that empty URL is
            // still passed to setRtspInfo.
            String url = getPlayUrl(cameraInfo, streamType);
            livePreview.setRtspInfo(url, deviceDescription, deviceLocation);

            if(2 == livePreview.getPlayState())
            {
                livePreview.stopLive();
            }

            // This re-reads the state after the possible stop, so a stop that leaves the player in
            // a non-zero state fails the callback instead of starting over a busy player.
            if(livePreview.getPlayState() != 0)
            {
                SdkLogger.error("Live::startRealLive()-->非初始化状态无法开启播放库");
                callback.onFailure();
            }else
            {
                livePreview.startLive(surfaceView, callback);
            }
        }else
        {
            SdkLogger.error("Live::startRealLive()-->监控点详情为空");
            callback.onFailure();
        }

    }
    //开始实时预览
    public void startRealLive(String url,SurfaceView surfaceView, ResultCallback callback) {
        // Plays a caller-supplied URL without any lookups. cameraInfo, deviceID and the
        // description and location come from the last startLive, possibly for another camera or
        // empty, and PTZ and talk calls will use those values.
        this.surfaceView = surfaceView;

        livePreview.setRtspInfo(url, deviceDescription, deviceLocation);

        // Same stop-then-require-state-0 rule as startPlayer: a playing preview (state 2) is
        // stopped first, and any other non-zero state fails the callback.
        if(2 == livePreview.getPlayState())
        {
            livePreview.stopLive();
        }

        if(livePreview.getPlayState() != 0)
        {
            SdkLogger.error("Live::startRealLive()-->非初始化状态无法开启播放库");
            callback.onFailure();
        }else
        {
            livePreview.startLive(this.surfaceView, callback);
        }
    }

    /**
     * Returns "" if camera details, login data or MAG server info is missing. Otherwise the URL
     * combines the MAG address and stream port with camera and login fields, the chosen stream,
     * the current authToken and fixed transcode settings.
     */
    private String getPlayUrl(CameraInfo cameraInfo, int streamType) {
        if (cameraInfo == null) {
            SdkLogger.error("Live::getPlayUrl()-->监控点详情为空");
            return "";
        }
        LoginData loginData = SessionManager.getInstance().getLoginData();
        if (loginData == null) {
            SdkLogger.error("Live::getPlayUrl()-->登录信息为空");
            return "";
        }
        MAGServer magServer = loginData.getMagServer();
        if (magServer == null) {
            SdkLogger.error("Live::getPlayUrl()-->MAG信息为空");
            return "";
        }
        String addr = magServer.getAddr();
        // Concatenating with "" turns the numeric port and ID getters into strings for the
        // builder.
        String streamPort = "" + magServer.getStreamPort();
        String sysCode = cameraInfo.getSysCode();
        String appNetId = "" + loginData.getAppNetId();
        String deviceNetId = "" + cameraInfo.getDeviceNetID();
        String userAuthority = "" + loginData.getUserAuthority();
        String gbSysCode = cameraInfo.getGbSysCode();

        StringBuilder sb = new StringBuilder();

        // MAIN is both the default and the value for 1, so an unexpected streamType such as 0 or 5
        // asks for the main stream. For example, 3 yields SUB, and later the transcode=0 suffix,
        // because only 2 switches transcoding on.
        String codeStreamType = "MAIN";
        switch (streamType) {
            case 1:
                codeStreamType = "MAIN";
                break;

            case 2:
                codeStreamType = "SUB";
                break;

            case 3:
                codeStreamType = "SUB";
                break;

            default:
                break;
        }

        if (cameraInfo.getCascadeFlag() == 0) {
            sb.append("rtsp://")
                    .append(addr)
                    .append(":")
                    .append(streamPort)
                    .append("/realplay://")
                    .append(sysCode)
                    .append(":")
                    .append(codeStreamType)
                    .append(":TCP?")
                    .append("cnid=")
                    .append(appNetId)
                    .append("&")
                    .append("pnid=")
                    .append(deviceNetId)
                    .append("&")
                    .append("token=")
                    .append(SdkUtils.isEmptyString(authToken) ? "" : authToken)
                    .append("&")
                    .append("auth=")
                    .append(userAuthority)
                    .append("&")
                    .append("redirect=0&");
        } else {
            // Any non-zero cascade flag takes this branch, which uses gbSysCode and carries only
            // the token. The PTZ methods treat a camera as cascaded only when the flag is exactly
            // 1.
            sb.append("rtsp://")
                    .append(addr)
                    .append(":")
                    .append(streamPort)
                    .append("/ncg://")
                    .append(gbSysCode)
                    .append(":")
                    .append(codeStreamType)
                    .append("?")
                    .append("token=")
                    .append(SdkUtils.isEmptyString(authToken) ? "" : authToken)
                    .append("&");
        }
        // Both branches end with "&", so this suffix completes the query. Only streamType 2 asks
        // for transcode=1, and the remaining parameters are the same in both cases.
        if (streamType != 2) {
            sb.append("transcode=0&resolution=2&bitrate=100&framerate=10&videotype=2&systemformat=2");
        } else {
            sb.append("transcode=1&resolution=2&bitrate=100&framerate=10&videotype=2&systemformat=2");
        }

        return sb.toString();
    }

    //停止实时预览
    public boolean stopLive() {
        // An open talk is closed first, but closeTalk finishes on a background task, so the player
        // may be stopped before the talk teardown completes.
        if(talkState == TalkState.started)
        {
            closeTalk();
        }
        // The boolean result comes from the player alone, whatever happens to the talk teardown.
        return livePreview.stopLive();
    }

    //截取图像
    public int capture(String picUrl, String devUrl) {
        // Passes both paths to the shared player and returns its int result unchanged; startRecord
        // below works the same way.
        return livePreview.capture(picUrl,devUrl);
    }

    //开始录像
    public int startRecord(String picUrl, String devUrl) {
        return livePreview.startRecord(picUrl,devUrl);
    }

    //停止录像
    public void stopRecord() {
        // Recording is stopped on the shared player with no state check here.
        livePreview.stopRecord();
    }

    //打开实时预览音频
    public boolean startAudio() {
        // Preview audio is controlled on the player, separately from two-way talk, and the
        // player's result is returned.
        return livePreview.startAudio();
    }

    //关闭实时预览音频
    public boolean stopAudio() {
        return livePreview.stopAudio();
    }

    //启用数字电子
    public boolean setDisplayRegion(boolean enable,Region srcRegion,Region desRegion) {
        // Forwards the enable flag and both regions to the player and returns whether it accepted
        // them.
        return livePreview.setDisplayRegion(enable, srcRegion, desRegion);
    }

    //云台控制
    public void ptzControl(final String command, final int ptz, final ResultCallback callback) {
        // PTZ is refused unless the player is in play state 2, the state the log message calls
        // playing.
        if (livePreview.getPlayState() != 2) {
            callback.onFailure();
            SdkLogger.error("Live::ptzCtrl()-->非播放状态无法云台控制");
            return;
        }
        LoginData loginData = SessionManager.getInstance().getLoginData();
        // cameraInfo must have come from an earlier startLive, and startRealLive alone never sets
        // it.
        if (loginData == null || cameraInfo == null) {
            callback.onFailure();
            SdkLogger.error("Live::ptzCtrl()-->监控点详情为空或登录信息为空");
            return;
        }
        MAGServer magServer = loginData.getMagServer();
        if (magServer == null) {
            callback.onFailure();
            SdkLogger.error("Live::ptzCtrl()-->MAG信息为空");
            return;
        }

        // Only a cascade flag of exactly 1 selects the cascaded message, URL and command flag
        // below.
        boolean isCascade = false;
        if (1 == cameraInfo.getCascadeFlag()) {
            isCascade = true;
        }

        final StringBuilder sb = new StringBuilder();
        // The non-cascaded message carries the session ID, the camera's sysCode and the user ID.
        // The cascaded one uses gbSysCode and omits session and user ID.
        if (isCascade == false) {
            sb.append("<PTZControl>");
            sb.append("<SessionId>")
                    .append(loginData.getSessionId())
                    .append("</SessionId>");
            sb.append("<SzCamIndexCode>")
                    .append(cameraInfo.getSysCode())
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");
            // "START" maps to action 0 and any other command string to 1; a null command throws
            // NullPointerException from equals.
            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }
            // Commands 9, 38 and 39 omit the index element; every other code sends index 0. For
            // example, ptz 21 adds <IIndex>0</IIndex> and ptz 9 adds nothing.
            if (ptz != 9 && ptz != 39 && ptz != 38) {
                sb.append("<IIndex>").append(0).append("</IIndex>");
            }
            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            // The login data is fetched again here instead of using the checked local, so the
            // session must still hold login data at this point.
            sb.append("<IPriority>")
                    .append(SessionManager.getInstance().getLoginData().getUserAuthority())
                    .append("</IPriority>");
            sb.append("<IUserId>")
                    .append(SessionManager.getInstance().getLoginData().getUserId())
                    .append("</IUserId>");
            // These elements carry the same fixed values whatever command is sent.
            sb.append("<IMatrixCameraId>").append(17).append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append(17).append("</IMonitorId>");
            sb.append("<ILockTime>").append(17).append("</ILockTime>");
            sb.append("<IPtzCruisePoint>").append(17).append("</IPtzCruisePoint>");
            sb.append("<IPtzCruiseInput>").append(17).append("</IPtzCruiseInput>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        } else {
            sb.append("<PTZControl>");
            sb.append("<SzCamIndexCode>")
                    .append(cameraInfo.getGbSysCode())
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");
            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }
            if (ptz != 9 && ptz != 39 && ptz != 38) {
                sb.append("<IPresetIndex>").append(0).append("</IPresetIndex>");
            }
            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            sb.append("<IPriority>")
                    .append(SessionManager.getInstance().getLoginData().getUserAuthority())
                    .append("</IPriority>");
            sb.append("<IMatrixCameraId>").append("").append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append("").append("</IMonitorId>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        }
        // Any success response reports onSuccess(true) without reading the body; only a transport
        // or HTTP failure reaches onFailure.
        TextHttpResponseHandler showStatusHttpResponseHandler
                = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseBody) {
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                SdkLogger.error("Live::ptzCtrl()-->网络连接失败:[status:" + statusCode + " msg:" + responseBody + "]");
                callback.onFailure();
            }
        };

        // Cascaded commands use flag 17 and all others use 1, on both the older and newer paths
        // below.
        final int commandFlag = isCascade ? 17 : 1;
        String url;
        String data;
        // The comparison is numeric, so a version written as 2.10 parses to 2.1 and takes this
        // older path, while 2.6 or higher posts through the platform base URL.
        if (Double.valueOf(SDKConstant.version) < 2.6) {
            url = String.format(isCascade ?
                            "http://%s:%d/mag/ncgPtz" : "http://%s:%d/mag/ptz",
                    magServer.getAddr(), magServer.getHttpPort());
            // The older path addresses the MAG server's own HTTP port directly and passes the app
            // context to RequestManager.sendCommand with the raw XML and the flag.
            RequestManager.getInstance()
                    .sendCommand(SdkManager.getAppContext(),
                            url, commandFlag, sb.toString(),
                            showStatusHttpResponseHandler);
        } else {
            // The newer path goes through the session's base URL, and the XML is wrapped by
            // buildXmlMessage with the command flag before posting.
            url = String.format(isCascade ?
                            "%s/msp/mobile/mag/ncgPtz" :
                            "%s/msp/mobile/mag/ptz",
                    SessionManager.getInstance().getBaseUrl());
            data = RequestManager.getInstance().buildXmlMessage(commandFlag, sb.toString());
            RequestParams params = new RequestParams();

            // The wrapped message goes in the form field param, and method repeats the endpoint
            // choice: ncgPtz for cascaded, ptz otherwise.
            params.add("param", data);
            params.add("method", isCascade ? "ncgPtz" : "ptz");
            RequestManager.getInstance()
                    .post(url, params, showStatusHttpResponseHandler);
        }
        // Logged after dispatch, so with an asynchronous client this line may appear before the
        // callback fires.
        SdkLogger.info("Live::ptzCtrl()-->url:" + url + " commandFlag:" + commandFlag);
    }

    //云台控制
    public void ptzControlExt(final String devHost,final String devport, final String command, final int ptz, final boolean isCascade,String sysCode,final ResultCallback callback) {
        // Only the play state is checked. This variant reads no login data, MAG info or
        // cameraInfo, so it also works after startRealLive.
        if (livePreview.getPlayState() != 2) {
            callback.onFailure();
            SdkLogger.error("Live::ptzCtrl()-->非播放状态无法云台控制");
            return;
        }

        final StringBuilder sb = new StringBuilder();
        if (isCascade == false) {
            sb.append("<PTZControl>");
            // Session ID, priority and user ID are fixed values in this variant instead of coming
            // from the login data.
            sb.append("<SessionId>")
                    .append("123456")
                    .append("</SessionId>");
            sb.append("<SzCamIndexCode>")
                    .append(sysCode)
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");
            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }
            if (ptz != 9 && ptz != 39 && ptz != 38) {
                sb.append("<IIndex>").append(0).append("</IIndex>");
            }
            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            sb.append("<IPriority>")
                    .append("99")
                    .append("</IPriority>");
            sb.append("<IUserId>")
                    .append("")
                    .append("</IUserId>");
            sb.append("<IMatrixCameraId>").append(17).append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append(17).append("</IMonitorId>");
            sb.append("<ILockTime>").append(17).append("</ILockTime>");
            sb.append("<IPtzCruisePoint>").append(17).append("</IPtzCruisePoint>");
            sb.append("<IPtzCruiseInput>").append(17).append("</IPtzCruiseInput>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        } else {
            sb.append("<PTZControl>");
            sb.append("<SzCamIndexCode>")
                    .append(sysCode)
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");
            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }
            if (ptz != 9 && ptz != 39 && ptz != 38) {
                sb.append("<IPresetIndex>").append(0).append("</IPresetIndex>");
            }
            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            sb.append("<IPriority>")
                    .append("99")
                    .append("</IPriority>");
            sb.append("<IMatrixCameraId>").append("").append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append("").append("</IMonitorId>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        }
        TextHttpResponseHandler showStatusHttpResponseHandler
                = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseBody) {
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseBody, Throwable error) {
                SdkLogger.error("Live::ptzCtrl()-->网络连接失败:[status:" + statusCode + " msg:" + responseBody + "]");
                callback.onFailure();
            }
        };

        final int commandFlag = isCascade ? 17 : 1;
        String url;
        String data;
        url = String.format(isCascade ?
                        "%s/msp/mobile/mag/ncgPtz" :
                        "%s/msp/mobile/mag/ptz",
                devHost+":"+devport);
        data = RequestManager.getInstance().buildXmlMessage(commandFlag, sb.toString());
        RequestParams params = new RequestParams();

        params.add("param", data);
        params.add("method", isCascade ? "ncgPtz" : "ptz");
        RequestManager.getInstance()
                .post(url, params, showStatusHttpResponseHandler);
        // Unlike ptzControl, this log line also includes the full XML body.
        SdkLogger.info("Live::ptzCtrl()-->url:" + url + " commandFlag:" + commandFlag + " stringBuffer:" + sb.toString());
    }

    //预置点控制
    public void ptzPresetControl(final String command, final int ptz, final int presentIndex, final ResultCallback callback) {
        // Same checks and cascade rule as ptzControl, but the caller's preset index is sent for a
        // wider set of commands, and the request goes through a SyncHttpClient.
        if (livePreview.getPlayState() != 2) {
            callback.onFailure();
            SdkLogger.error("Live::ptzPresetCtrl()-->非播放状态无法云台控制");
            return;
        }
        LoginData loginData = SessionManager.getInstance().getLoginData();
        if (loginData == null || cameraInfo == null) {
            callback.onFailure();
            SdkLogger.error("Live::ptzPresetCtrl()-->监控点详情为空或登录信息为空");
            return;
        }
        MAGServer magServer = loginData.getMagServer();
        if (magServer == null) {
            callback.onFailure();
            SdkLogger.error("Live::ptzPresetCtrl()-->MAG信息为空");
            return;
        }

        boolean isCascade = false;
        if (1 == cameraInfo.getCascadeFlag()) {
            isCascade = true;
        }

        final StringBuilder sb = new StringBuilder();
        if (isCascade == false) {
            sb.append("<PTZControl>");
            sb.append("<SessionId>")
                    .append(loginData.getSessionId())
                    .append("</SessionId>");
            sb.append("<SzCamIndexCode>")
                    .append(cameraInfo.getSysCode())
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");
            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }
            // Commands 8, 9, 38 and 39 send the caller's presentIndex and others send 0. For
            // example, ptz 8 with index 5 adds <IIndex>5</IIndex>, whereas ptzControl would drop
            // the element for 9 and send 0 for 8.
            if (ptz != 9 && ptz != 8 && ptz != 39 && ptz != 38) {
                sb.append("<IIndex>").append(0).append("</IIndex>");
            } else {
                sb.append("<IIndex>").append(presentIndex).append("</IIndex>");
            }

            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            sb.append("<IPriority>")
                    .append(SessionManager.getInstance().getLoginData().getUserAuthority())
                    .append("</IPriority>");
            // The user ID here is the fixed value 17, not the login user ID that ptzControl sends.
            sb.append("<IUserId>").append(17).append("</IUserId>");
            sb.append("<IMatrixCameraId>").append(17).append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append(17).append("</IMonitorId>");
            sb.append("<ILockTime>").append(17).append("</ILockTime>");
            sb.append("<IPtzCruisePoint>").append(17).append("</IPtzCruisePoint>");
            sb.append("<IPtzCruiseInput>").append(17).append("</IPtzCruiseInput>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        } else {
            sb.append("<PTZControl>");
            sb.append("<SzCamIndexCode>")
                    .append(cameraInfo.getGbSysCode())
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");

            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }

            if (ptz != 9 && ptz != 8 && ptz != 39 && ptz != 38) {
                sb.append("<IPresetIndex>").append(0).append("</IPresetIndex>");
            } else {
                sb.append("<IPresetIndex>").append(presentIndex).append("</IPresetIndex>");
            }
            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            sb.append("<IPriority>")
                    .append(SessionManager.getInstance().getLoginData().getUserAuthority())
                    .append("</IPriority>");
            sb.append("<IMatrixCameraId>").append("").append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append("").append("</IMonitorId>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        }
        // This handler takes byte[] bodies, so the failure log records only the status and not the
        // response text.
        AsyncHttpResponseHandler showStatusHttpResponseHandler
                = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                SdkLogger.error("Live::ptzPresetCtrl()-->网络连接失败:[status:" + statusCode + "]");
                callback.onFailure();
            }
        };

        final int commandFlag = isCascade ? 17 : 1;
        String url;
        String data;
        if (Double.valueOf(SDKConstant.version) < 2.6) {
            url = String.format(isCascade ?
                            "http://%s:%d/mag/ncgPtz" : "http://%s:%d/mag/ptz",
                    magServer.getAddr(), magServer.getHttpPort());
            // Unlike ptzControl, the older path here uses sendCommandUsing with a fresh
            // SyncHttpClient.
            RequestManager.getInstance()
                    .sendCommandUsing(SdkManager.getAppContext(), url, commandFlag, sb.toString(), showStatusHttpResponseHandler, new SyncHttpClient());
        } else {
            url = String.format(isCascade ?
                            "%s/msp/mobile/mag/ncgPtz" :
                            "%s/msp/mobile/mag/ptz",
                    SessionManager.getInstance().getBaseUrl());
            data = RequestManager.getInstance().buildXmlMessage(commandFlag, sb.toString());
            RequestParams params = new RequestParams();

            params.add("param", data);
            params.add("method", isCascade ? "ncgPtz" : "ptz");
            RequestManager.getInstance()
                    .postUsing(url, params, showStatusHttpResponseHandler, new SyncHttpClient());
        }
        SdkLogger.info("Live::ptzPresetCtrl()-->url:" + url + " commandFlag:" + commandFlag);
    }

    //预置点控制
    public void ptzPresetControlExt(final String devHost,final String devport, final String command, final int ptz, final boolean isCascade,String sysCode,final int presentIndex, final ResultCallback callback) {
        // Needs only play state 2. Host, port, cascade flag, camera code and preset index all come
        // from the caller, and the newer endpoint form is used regardless of SDK version.
        if (livePreview.getPlayState() != 2) {
            callback.onFailure();
            SdkLogger.error("Live::ptzPresetCtrl()-->非播放状态无法云台控制");
            return;
        }


        final StringBuilder sb = new StringBuilder();
        if (isCascade == false) {
            sb.append("<PTZControl>");
            sb.append("<SessionId>")
                    .append("123456")
                    .append("</SessionId>");
            sb.append("<SzCamIndexCode>")
                    .append(sysCode)
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");
            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }
            // The same preset rule as ptzPresetControl: commands 8, 9, 38 and 39 carry
            // presentIndex, others 0.
            if (ptz != 9 && ptz != 8 && ptz != 39 && ptz != 38) {
                sb.append("<IIndex>").append(0).append("</IIndex>");
            } else {
                sb.append("<IIndex>").append(presentIndex).append("</IIndex>");
            }

            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            sb.append("<IPriority>")
                    .append("99")
                    .append("</IPriority>");
            sb.append("<IUserId>").append(17).append("</IUserId>");
            sb.append("<IMatrixCameraId>").append(17).append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append(17).append("</IMonitorId>");
            sb.append("<ILockTime>").append(17).append("</ILockTime>");
            sb.append("<IPtzCruisePoint>").append(17).append("</IPtzCruisePoint>");
            sb.append("<IPtzCruiseInput>").append(17).append("</IPtzCruiseInput>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        } else {
            sb.append("<PTZControl>");
            sb.append("<SzCamIndexCode>")
                    .append(sysCode)
                    .append("</SzCamIndexCode>");
            sb.append("<IPtzCommand>").append(ptz).append("</IPtzCommand>");

            if (command.equals("START")) {
                sb.append("<IAction>").append(0).append("</IAction>");
            } else {
                sb.append("<IAction>").append(1).append("</IAction>");
            }

            if (ptz != 9 && ptz != 8 && ptz != 39 && ptz != 38) {
                sb.append("<IPresetIndex>").append(0).append("</IPresetIndex>");
            } else {
                sb.append("<IPresetIndex>").append(presentIndex).append("</IPresetIndex>");
            }
            sb.append("<ISpeed>").append(4).append("</ISpeed>");
            sb.append("<IPriority>")
                    .append("99")
                    .append("</IPriority>");
            sb.append("<IMatrixCameraId>").append("").append("</IMatrixCameraId>");
            sb.append("<IMonitorId>").append("").append("</IMonitorId>");
            sb.append("<Param1>").append(17).append("</Param1>");
            sb.append("<Param2>").append(17).append("</Param2>");
            sb.append("<Param3>").append(17).append("</Param3>");
            sb.append("<Param4>").append(17).append("</Param4>");
            sb.append("</PTZControl>");
        }
        AsyncHttpResponseHandler showStatusHttpResponseHandler
                = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                SdkLogger.error("Live::ptzPresetCtrl()-->网络连接失败:[status:" + statusCode + "]");
                callback.onFailure();
            }
        };

        final int commandFlag = isCascade ? 17 : 1;
        String url;
        String data;
        // As in ptzControlExt, devHost must include the scheme, because the format only joins
        // host, colon and port in front of the path.
        url = String.format(isCascade ?
                        "%s/msp/mobile/mag/ncgPtz" :
                        "%s/msp/mobile/mag/ptz",
                devHost+":"+devport);
        data = RequestManager.getInstance().buildXmlMessage(commandFlag, sb.toString());
        RequestParams params = new RequestParams();

        params.add("param", data);
        params.add("method", isCascade ? "ncgPtz" : "ptz");
        // The request is posted through a fresh SyncHttpClient, and the log below also records the
        // full XML body.
        RequestManager.getInstance()
                .postUsing(url, params, showStatusHttpResponseHandler, new SyncHttpClient());

        SdkLogger.info("Live::ptzPresetCtrl()-->url:" + url + " commandFlag:" + commandFlag + " stringBuffer:" + sb.toString());
    }
    //语音对讲－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
    //获取可对讲通道
    public int getTalkChannels() {
        // deviceID is set only by a successful getDeviceInfo reply. Without it, as with a level of
        // zero or below, -1 is reported.
        int level = deviceID == null ? 0 : deviceID.getLevel();
        if (level <= 0) {
            SdkLogger.error("Live::getTalkChannels()-->该设备无可对讲通道");
            level = -1;
        }
        return level;
    }

    // 开启语音对讲
    @SuppressLint("StaticFieldLeak")
    public void openTalk(final int channel, final ResultCallback callback) {
        // Checks run in order: login data and deviceID, MAG server, the remark permission, play
        // state, then talkState. The first failing check reports onFailure and returns without
        // touching talkState.
        final LoginData loginData = SessionManager.getInstance().getLoginData();
        if (loginData == null || deviceID == null)
        {
            callback.onFailure();
            SdkLogger.error("Live::openTalk()-->设备详情为空或登录信息为空");
            return;
        }
        final MAGServer magServer = loginData.getMagServer();
        if (magServer == null) {
            callback.onFailure();
            SdkLogger.error("Live::openTalk()-->MAG信息为空或语音对讲MAG信息为空");
            return;
        }

        // The device's remark must contain the value 1, as tested by SdkUtils.csvContainsInt;
        // otherwise the user is reported as lacking talk permission.
        if (!SdkUtils.csvContainsInt(deviceID.getRemark(), 1)) {
            callback.onFailure();
            SdkLogger.error("Live::openTalk()-->用户没有该设备的对讲权限");
            return;
        }

        if (livePreview.getPlayState() != 2) {
            callback.onFailure();
            SdkLogger.error("Live::openTalk()-->非播放状态无法开启语音对讲");
            return;
        }

        if(livePreview.getPlayState() != 2)
        {
            callback.onFailure();
            SdkLogger.error("Live::openTalk()-->非播放状态无法开启语音对讲");
            return;
        }

        // Talk can open only from stoped. started is rejected here, and starting or stoping by the
        // next check, so a second open while one is in progress fails.
        if (talkState == TalkState.started) {
            SdkLogger.error("Live::openTalk()-->语音对讲已开启");
            callback.onFailure();
            return;
        }

        if (talkState != TalkState.stoped) {
            SdkLogger.error("Live::openTalk()-->语音对讲未停止");
            callback.onFailure();
            return;
        }

        // The state moves to starting on the calling thread before the task runs, which is what
        // blocks a second open until onPostExecute settles it.
        talkState = TalkState.starting;
        // Runs on the shared thread pool, so talk setup can proceed in parallel with other
        // AsyncTasks, whereas closeTalk uses the default serial execute().
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // The login object is filled from the session ID, the MAG address and talk port,
                // plus fixed values, and the talk object from the session ID, the device serial
                // and the caller's channel.
                d sdkLoginInfo = new d();
                sdkLoginInfo.a = loginData.getSessionId();
                sdkLoginInfo.b = magServer.getAddr();
                sdkLoginInfo.c = magServer.getTalkPort();
                sdkLoginInfo.d = loginData.getSessionId();
                sdkLoginInfo.e = "12345";
                sdkLoginInfo.f = 1;
                sdkLoginInfo.g = 2;

                a sdkTalkParam = new a();
                sdkTalkParam.a = loginData.getSessionId();
                sdkTalkParam.b = deviceID.getSerial();
                sdkTalkParam.c = deviceID.getSerial();
                sdkTalkParam.d = 30000;
                sdkTalkParam.e = channel;

                // A login failure returns without logging out, and the task then sets talkState
                // back to stoped.
                if (!loginTalk(sdkLoginInfo)) {
                    SdkLogger.error("Live::openTalk()-->startTalk error. login fail.");
                    callback.onFailure();
                    return false;
                }

                // If audio setup fails after a successful login, stopTalk and logoutTalk undo it
                // before reporting failure.
                if(!openAudioTalk(sdkTalkParam))
                {
                    stopTalk();
                    logoutTalk();
                    SdkLogger.error("Live::openTalk()-->startTalk error.");
                    callback.onFailure();
                    return false;
                }

                // The callback runs on the background thread before onPostExecute marks the talk
                // started, so a closeTalk issued straight from onSuccess can still see starting
                // and return without closing.
                callback.onSuccess(true);
                return true;
            };

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // onPostExecute runs on the main thread and is the only place this task settles
                // talkState: started on true, stoped on false.
                onTalkOpened(aBoolean);
            }

            protected void onTalkOpened(Boolean aBoolean) {
                talkState = aBoolean ? TalkState.started : TalkState.stoped;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // 开启语音对讲
    @SuppressLint("StaticFieldLeak")
    public void openTalkDirect(final String talkIp,final int talkPort, final int channel, final ResultCallback callback) {
        // Unlike openTalk, this skips the login-data, MAG and remark checks. It still needs
        // deviceID, whose serial is sent, and a playing preview.
        if (deviceID == null) {
            callback.onFailure();
            SdkLogger.error("Live::openTalk()-->设备详情为空");
            return;
        }

        if(livePreview.getPlayState() != 2)
        {
            callback.onFailure();
            SdkLogger.error("Live::openTalk()-->非播放状态无法开启语音对讲");
            return;
        }

        if (talkState == TalkState.started) {
            SdkLogger.error("Live::openTalk()-->语音对讲已开启");
            callback.onFailure();
            return;
        }

        if (talkState != TalkState.stoped) {
            SdkLogger.error("Live::openTalk()-->语音对讲未停止");
            callback.onFailure();
            return;
        }

        talkState = TalkState.starting;
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // The caller's IP and port replace the MAG talk address, and fixed strings stand
                // in for the session values used by openTalk.
                d sdkLoginInfo = new d();
                sdkLoginInfo.a = "123456";
                sdkLoginInfo.b = talkIp;
                sdkLoginInfo.c = talkPort;
                sdkLoginInfo.d = "123456";
                sdkLoginInfo.e = "12345";
                sdkLoginInfo.f = 1;
                sdkLoginInfo.g = 2;

                a sdkTalkParam = new a();
                sdkTalkParam.a = "123456";
                sdkTalkParam.b = deviceID.getSerial();
                sdkTalkParam.c = deviceID.getSerial();
                sdkTalkParam.d = 30000;
                sdkTalkParam.e = channel;

                if (!loginTalk(sdkLoginInfo)) {
                    SdkLogger.error("Live::openTalk()-->startTalk error. login fail.");
                    callback.onFailure();
                    return false;
                }

                if(!openAudioTalk(sdkTalkParam))
                {
                    stopTalk();
                    logoutTalk();
                    SdkLogger.error("Live::openTalk()-->startTalk error.");
                    callback.onFailure();
                    return false;
                }

                callback.onSuccess(true);
                return true;
            };

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                onTalkOpened(aBoolean);
            }

            protected void onTalkOpened(Boolean aBoolean) {
                talkState = aBoolean ? TalkState.started : TalkState.stoped;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public void closeTalk() {
        // Closing is allowed only from started. stoped returns quietly after a log, and starting
        // or stoping is rejected by the next check.
        if (talkState == TalkState.stoped) {
            SdkLogger.error("Live::closeTalk()-->语音对讲已停止");
            return;
        }
        if (talkState != TalkState.started) {
            SdkLogger.error("Live::closeTalk()-->语音对讲未开始");
            return;
        }

        // stoping blocks any open or close until the task finishes and onTalkClosed sets the state
        // back to stoped.
        talkState = TalkState.stoping;
        // execute() uses the default serial executor, so this teardown waits behind any other
        // serially queued AsyncTask.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                stopTalk();
                logoutTalk();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                onTalkClosed(aBoolean);
            }

            protected void onTalkClosed(Boolean aBoolean) {
                // The state returns to stoped whatever the teardown did, since doInBackground
                // always returns true.
                talkState = TalkState.stoped;
            }
        }.execute();
    }

    /**
     * Registers the error listener, then logs in; either failure returns false, and the caller
     * then skips audio setup.
     */
    private boolean loginTalk(d sdkLoginInfo) {
        if (sdkLoginInfo == null) {
            SdkLogger.error("Live::loginTalk()-->sdkLoginInfo == null");
            return false;
        }

        // The listener is added on each login attempt, and whether a repeat registration succeeds
        // is up to TalkClientSDK.
        if (!TalkClientSDK.a().addTalkErrorListener(talkErrorListener)) {
            SdkLogger.error("Live::loginTalk()-->mTalkClientSDK addTalkErrorListener fail"
                    + TalkClientSDK.a().getErrorCode());
            return false;
        }

        if (!TalkClientSDK.a().login(sdkLoginInfo, 1L)) {
            SdkLogger.error("Live::loginTalk()-->mTalkClientSDK login fail");
            return false;
        }

        return true;
    }

    /**
     * Errors reported during a talk are only logged; talkState stays started until closeTalk is
     * called.
     */
    private TalkErrorListener talkErrorListener = new TalkErrorListener() {
        @Override
        public void onTalkErrorListener(int errorCode, String describe, long talkHandle) {
            SdkLogger.info("Live::onTalkErrorListener()--> errorCode:" + errorCode + " describe:" + describe);
        }
    };

    /**
     * PCM data reported by the talk client is handed to AudioStreamManager together with its size.
     */
    private TalkPCMDataLister pcmDataListener = new TalkPCMDataLister() {
        @Override
        public void onTalkPCMDataListener(byte[] bytes, int size, long talkHandle) {
            AudioStreamManager.a().a(bytes, size);
        }
    };

    /**
     * PCM data reported through AudioStreamManager's callback is fed into the talk client with
     * inputAudioData, the opposite direction to pcmDataListener.
     */
    private AudioStreamManager.AudioCallBack audioCallBack = new AudioStreamManager.AudioCallBack() {
        @Override
        public void onPCMData(byte[] bytes, int size) {
            TalkClientSDK.a().inputAudioData(bytes, size);
        }
    };

    /**
     * Setup runs in a fixed order: register the PCM listener, start the talk, read the encode
     * type, register the audio callback, then prepare gather and play parameters. It returns false
     * at the first failure and leaves cleanup to the caller's stopTalk and logoutTalk.
     */
    private boolean openAudioTalk(a sdkTalkParam) {
        boolean result = false;

        if (!TalkClientSDK.a().addTalkPCMDataLister(pcmDataListener)) {
            SdkLogger.error("Live::openAudioTalk()-->mTalkClientSDK addTalkPCMDataLister fail");
            return result;
        }

        if (!TalkClientSDK.a().startTalk(sdkTalkParam)) {
            SdkLogger.error("Live::openAudioTalk()-->mTalkClientSDK startTalk fail "
                    + TalkClientSDK.a().getErrorCode());
            return result;
        }

        // -1 is treated as failure; any other encode type continues, although only types 1 to 4
        // reach a successful return.
        final int encodeType = TalkClientSDK.a().getDeviceEncodeType();

        if (encodeType == -1) {
            SdkLogger.error("Live::openAudioTalk()-->getDeviceEncodeType fail encodeType:" + encodeType);
            return result;
        }
        SdkLogger.info("Live::openAudioTalk()-->getDeviceEncodeType encodeType:" + encodeType);

        // The audio callback is registered before gathering starts, so the first captured data
        // already reaches the talk client.
        AudioStreamManager.a().a(audioCallBack);

        com.dalsabex.mcrsdk.talk.module.a gatherParam = new com.dalsabex.mcrsdk.talk.module.a();
        // Encode types 1, 2 and 4 get 8000 and type 3 gets 16000. Any other type leaves this
        // parameter unset but does not stop here.
        if (encodeType == 2 || encodeType == 1 || encodeType == 4) {
            gatherParam.a(8000);
        } else if (encodeType == 3) {
            gatherParam.a(16000);
        }
        gatherParam.c(1);
        gatherParam.b(16);

        if (!AudioStreamManager.a().a(gatherParam)) {
            SdkLogger.info("Live::openAudioTalk()-->mAudioStreamManager gatherParam startGather fail");
            return result;
        }

        com.dalsabex.mcrsdk.talk.module.a playParam = new com.dalsabex.mcrsdk.talk.module.a();
        // Here an unmapped encode type ends setup. For example, type 5 has already passed the
        // gather step above, then returns false at this point, and the caller's stopTalk runs.
        if (encodeType == 2 || encodeType == 1 || encodeType == 4) {
            playParam.a(8000);
        } else if (encodeType == 3) {
            playParam.a(16000);
        } else {
            SdkLogger.info("Live::openAudioTalk()-->mAudioStreamManager startGather fail");
            return result;
        }
        playParam.c(1);
        playParam.b(16);

        // Only when this final AudioStreamManager call also succeeds is the talk reported as open.
        if (!AudioStreamManager.a().b(playParam)) {
            SdkLogger.info("Live::openAudioTalk()-->mAudioStreamManager startPlay fail");
            return result;
        }

        return true;
    }

    /**
     * Used both for a failed open and for closeTalk: the talk client is stopped first, then the
     * two AudioStreamManager calls run.
     */
    private void stopTalk() {
        TalkClientSDK.a().stopTalk();
        AudioStreamManager.a().c();
        AudioStreamManager.a().d();
    }

    /**
     * Called after stopTalk in both teardown paths, so logout happens last.
     */
    private void logoutTalk() {
        TalkClientSDK.a().logout();
    }
}
