/*
 * A singleton forwards calls to several backends: the LoginManager and ResourceService singletons,
 * a list of LiveController preview sessions, a separate list of PlaybackManager sessions addressed
 * by 1-based index, and one PlaybackController built in the constructor for calls that take no
 * index. Apart from creating sessions on demand, this class keeps no state of its own; results and
 * callbacks come straight from the target. The application context is static and independent of
 * the instance. As in PreviewManager, many public names differ from the calls they make.
 */
package com.hikvision.sdk;

import android.app.Application;
import android.support.annotation.Keep;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hikvision.sdk.consts.SDKConstant;
import com.hikvision.sdk.net.bean.CameraInfo;
import com.hikvision.sdk.net.bean.Region;
import com.hikvision.sdk.net.bean.SubResourceNodeBean;
import com.hikvision.sdk.net.callback.LiveController;
import com.hikvision.sdk.net.callback.LoginManager;
import com.hikvision.sdk.net.callback.PlaybackManager;
import com.hikvision.sdk.net.callback.ResourceService;
import com.hikvision.sdk.net.callback.ResultCallback;
import com.hikvision.sdk.net.live.PlaybackController;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

@Keep
public class SdkManager {
    /**
     * Because it is static, it can be set before or after getInstance; getAppContext returns null
     * until setAppContext is called.
     */
    private static Application appContext;
    /**
     * volatile pairs with the double-checked locking in getInstance, so threads that skip the lock
     * still see a fully constructed manager.
     */
    private static volatile SdkManager instance = null;

    private List<LiveController> previewSessions;
    private List<PlaybackManager> playbackSessions;
    /**
     * sdkCore is created once with the manager and shared by every method below that takes no
     * index. shutdown calls stopVideo on it but keeps the same object, so a later startSdkPlay
     * reuses it.
     */
    private PlaybackController sdkCore;

    /**
     * The constructor runs at most once, inside the synchronized block of getInstance, so both
     * session lists start empty and each manager has exactly one PlaybackController.
     */
    private SdkManager() {
        previewSessions = new LinkedList<>();
        playbackSessions = new LinkedList<>();
        sdkCore = new PlaybackController();
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public static void setAppContext(Application context) {
        appContext = context;
    }

    public static Application getAppContext() {
        return appContext;
    }

    /**
     * The credentials go straight to LoginManager; nothing is stored in this class.
     */
    public void login(String host, String username, String password, String extra, ResultCallback callback) {
        LoginManager.getInstance().login(host, username, password, extra, callback);
    }

    /**
     * Forwards to LoginManager.logout, with the callback as its only argument.
     */
    public void queryList(ResultCallback callback) {
        LoginManager.getInstance().logout(callback);
    }

    public void startLiveView(int channel, int sdkVersion, int streamType, ResultCallback callback) {
        ResourceService.getInstance().getRootCtrlCenterInfo(channel, sdkVersion, streamType, callback);
    }

    public void startCustomStream(int deviceType, int mediaType, int dataType, int param1, String cameraId, ResultCallback callback) {
        ResourceService.getInstance().getSubResourceList(deviceType, mediaType, dataType, param1, cameraId, callback);
    }

    /**
     * startPtz returns hasCapabilityOne for the node and stopPtz returns hasCapabilityTwo; neither
     * has any other effect in this class.
     */
    public boolean startPtz(SubResourceNodeBean node) {
        return ResourceService.getInstance().hasCapabilityOne(node);
    }

    public boolean stopPtz(SubResourceNodeBean node) {
        return ResourceService.getInstance().hasCapabilityTwo(node);
    }

    public void startPreview(int sdk, String module, SurfaceView surfaceView, int windowType, ResultCallback callback) {
        // startLive always receives an empty string as its first argument here; module, surface
        // and window type pass through unchanged.
        getPreviewSession(sdk).startLive("", module, surfaceView, windowType, callback);
    }

    public boolean isPlaying(int sdk) {
        return getPreviewSession(sdk).stopLive();
    }

    public int loginDevice(int sdk, String host, String username) {
        return getPreviewSession(sdk).capture(host, username);
    }

    public int logoutDevice(int sdk, String host, String username) {
        return getPreviewSession(sdk).startRecord(host, username);
    }

    public void stopPreview(int sdk) {
        getPreviewSession(sdk).stopRecord();
    }

    public boolean isRecording(int sdk) {
        return getPreviewSession(sdk).startAudio();
    }

    public boolean isPaused(int sdk) {
        return getPreviewSession(sdk).stopAudio();
    }

    public boolean configure(int sdk, boolean state, Region p1, Region p2) {
        return getPreviewSession(sdk).setDisplayRegion(state, p1, p2);
    }

    public void startRecord(int sdk, boolean useUrl, String recordId, int savedUrl, int duration, ResultCallback callback) {
        // When useUrl is true, ptzControl is called without the duration; otherwise
        // ptzPresetControl gets it. For example, startRecord(1, true, id, 3, 10, cb) drops the 10,
        // while the same call with useUrl false passes 10 on.
        if (useUrl) {
            getPreviewSession(sdk).ptzControl(recordId, savedUrl, callback);
        } else {
            getPreviewSession(sdk).ptzPresetControl(recordId, savedUrl, duration, callback);
        }
    }

    public int getStatus(int sdk) {
        return getPreviewSession(sdk).getTalkChannels();
    }

    public void setVolume(int sdk, int volume, ResultCallback callback) {
        getPreviewSession(sdk).openTalk(volume, callback);
    }

    public void release(int sdk) {
        getPreviewSession(sdk).closeTalk();
    }

    /**
     * The playback methods address playbackSessions, so sdk 1 here and sdk 1 in the preview
     * methods reach different objects.
     */
    public void startPlayback(int sdk, String url, String deviceId, ResultCallback callback) {
        getPlaybackSession(sdk).getCameraInfo(url, deviceId, callback);
    }

    public void startPlaybackByTime(int sdk, CameraInfo cameraInfo, Calendar start, Calendar end, int position, String uuid, ResultCallback callback) {
        // SDKConstant.version is converted with Double.valueOf on every call and passed as a
        // double ahead of the camera and time range; position and uuid follow unchanged.
        getPlaybackSession(sdk).queryRecordInfo(Double.valueOf(SDKConstant.version).doubleValue(), cameraInfo, start, end, position, uuid, callback);
    }

    public void startPlaybackRange(int sdk, SurfaceView surfaceView, String uuid, Calendar start, Calendar end, ResultCallback callback) {
        getPlaybackSession(sdk).getAuthorityToken(surfaceView, uuid, start, end, callback);
    }

    public boolean isPlaybackActive(int sdk) {
        return getPlaybackSession(sdk).pausePlayBack();
    }

    public boolean isPlaybackPaused(int sdk) {
        return getPlaybackSession(sdk).resumePlayBack();
    }

    public boolean setSurface(int sdk, SurfaceHolder surfaceHolder) {
        return getPlaybackSession(sdk).setDisplay(surfaceHolder);
    }

    public boolean isPlaybackStopped(int sdk) {
        return getPlaybackSession(sdk).stopPlayback();
    }

    public int playbackLogin(int sdk, String value, String password) {
        return getPlaybackSession(sdk).capture(value, password);
    }

    public int playbackLogout(int sdk, String key, String value) {
        return getPlaybackSession(sdk).startRecord(key, value);
    }

    public void stopPlayback(int sdk) {
        getPlaybackSession(sdk).stopRecord();
    }

    public boolean isPlaybackSaving(int sdk) {
        return getPlaybackSession(sdk).startAudio();
    }

    public boolean isPlaybackAudioOn(int sdk) {
        return getPlaybackSession(sdk).stopAudio();
    }

    public boolean configurePlayback(int sdk, boolean state, Region p1, Region p2) {
        return getPlaybackSession(sdk).setDisplayRegion(state, p1, p2);
    }

    public long getPlaybackTime(int sdk) {
        return getPlaybackSession(sdk).getPlaybackTime();
    }

    // Sessions are addressed by a 1-based index and created on first use
    private LiveController getPreviewSession(int sdk) {
        // As in PreviewManager, any lower indices not yet used are created along the way; sdk 0 or
        // less throws at get.
        while (previewSessions.size() < sdk) {
            LiveController session = new LiveController();
            previewSessions.add(session);
        }
        return previewSessions.get(sdk - 1);
    }

    // Sessions are addressed by a 1-based index and created on first use
    private PlaybackManager getPlaybackSession(int sdk) {
        // Playback indices are counted apart from preview indices; any lower playback indices not
        // yet used are created along the way.
        while (playbackSessions.size() < sdk) {
            PlaybackManager session = new PlaybackManager();
            playbackSessions.add(session);
        }
        return playbackSessions.get(sdk - 1);
    }

    /**
     * startSdkPlay and the methods after it take no index and all act on the single sdkCore, so
     * every caller of them shares one PlaybackController.
     */
    public void startSdkPlay(String url, SurfaceView surfaceView, ResultCallback callback) {
        sdkCore.startPlay(url, surfaceView, callback);
    }

    public void shutdown() {
        sdkCore.stopVideo();
    }

    /**
     * Names in this group do not match their targets (isInitialized calls pause, enableLog calls
     * setSoundEnabled, getBytesSent returns getTotalTime); go by the call, not the name.
     */
    public boolean isInitialized() {
        return sdkCore.pause();
    }

    /**
     * isRunning returns the result of resume, and getBytesReceived returns getPlayedTime.
     */
    public boolean isRunning() {
        return sdkCore.resume();
    }

    public long getBytesSent() {
        return sdkCore.getTotalTime();
    }

    public long getBytesReceived() {
        return sdkCore.getPlayedTime();
    }

    public boolean enableLog(boolean verbose) {
        return sdkCore.setSoundEnabled(verbose);
    }

    /**
     * The scale is passed unchanged to setPlaybackProgress; this class does not check its range.
     */
    public boolean setScale(double scale) {
        return sdkCore.setPlaybackProgress(scale);
    }

    /**
     * setCredentials returns the int result of capture for the two strings, the same call that
     * loginDevice and playbackLogin make on a session.
     */
    public int setCredentials(String username, String password) {
        return sdkCore.capture(username, password);
    }

    /**
     * bindSurface returns nothing, unlike setSurface, which returns the boolean from setDisplay on
     * a playback session.
     */
    public void bindSurface(SurfaceHolder surfaceHolder) {
        sdkCore.setVideoWindow(surfaceHolder);
    }
}
