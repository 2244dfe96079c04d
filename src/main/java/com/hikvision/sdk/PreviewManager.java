/*
 * A singleton hands out LiveController sessions by 1-based index and forwards each public call to
 * the session at that index. Public names often differ from the call they make: isPlaying calls
 * stopLive, login calls capture, logout calls startRecord, stop calls stopRecord, isRecording
 * calls startAudio and isPaused calls stopAudio. Go by the call, not the name.
 */
package com.hikvision.sdk;

import android.support.annotation.Keep;
import android.view.SurfaceView;

import com.hikvision.sdk.net.callback.LiveController;
import com.hikvision.sdk.net.callback.ResultCallback;

import java.util.LinkedList;
import java.util.List;

@Keep
public class PreviewManager {
    /**
     * volatile lets threads that see a non-null value skip the synchronized block and still get a
     * fully constructed instance.
     */
    private static volatile PreviewManager instance = null;
    /**
     * Sessions are never removed, so an index keeps the same LiveController for the manager's
     * life. LinkedList.get walks the list node by node, so lookup cost grows with the index.
     */
    private List<LiveController> sessions = new LinkedList();

    private PreviewManager() {
    }

    public static PreviewManager getInstance() {
        if (instance == null) {
            synchronized (PreviewManager.class) {
                if (instance == null) {
                    instance = new PreviewManager();
                }
            }
        }
        return instance;
    }

    public void startPreview(int index, String url, SurfaceView surfaceView, ResultCallback callback) {
        getSession(index).startRealLive(url, surfaceView, callback);
    }

    public boolean isPlaying(int index) {
        return getSession(index).stopLive();
    }

    public int login(int index, String host, String username) {
        return getSession(index).capture(host, username);
    }

    public int logout(int index, String host, String username) {
        return getSession(index).startRecord(host, username);
    }

    public void stop(int index) {
        getSession(index).stopRecord();
    }

    public boolean isRecording(int index) {
        return getSession(index).startAudio();
    }

    public boolean isPaused(int index) {
        return getSession(index).stopAudio();
    }

    public void startStream(int index, String url, String host, String password, int port, boolean isSecure, String identifier, int timeout, ResultCallback callback) {
        // With a timeout of 0 or less, this branch calls ptzControlExt, which takes no timeout. A
        // timeout of 5 goes to ptzPresetControlExt with 5 passed through.
        if (timeout <= 0) {
            getSession(index).ptzControlExt(url, host, password, port, isSecure, identifier, callback);
        } else {
            getSession(index).ptzPresetControlExt(url, host, password, port, isSecure, identifier, timeout, callback);
        }
    }

    public void startPlayback(int index, String url, int startTime, int endTime, ResultCallback callback) {
        getSession(index).openTalkDirect(url, startTime, endTime, callback);
    }

    public void close(int index) {
        getSession(index).closeTalk();
    }

    // Sessions are addressed by a 1-based index and created on first use
    private LiveController getSession(int index) {
        // Any lower indices not yet used are created along the way. Index 0 or less reaches
        // get(-1) and throws.
        while (this.sessions.size() < index) {
            LiveController session = new LiveController();
            this.sessions.add(session);
        }
        return this.sessions.get(index - 1);
    }
}
