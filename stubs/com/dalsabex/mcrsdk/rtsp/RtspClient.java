// Stand-in for the closed native RTSP client SDK (it streams video from the platform's media
// gateway, a device-side service that is not rebuilt). Engines are created and released; no
// stream is ever started: startRtspProc and playbackByTime answer false with the last error
// ERROR_NO_STREAM, pause and resume have no session, and no playback URL is made.
package com.dalsabex.mcrsdk.rtsp;

import java.util.HashMap;
import java.util.Map;

public class RtspClient {
    static final int ERROR_NO_STREAM = -1;
    private static final RtspClient INSTANCE = new RtspClient();
    private final Map<Integer, RtspClientCallback> engines = new HashMap<>();
    private int nextEngine;
    private int lastError;

    public static RtspClient a() {
        return INSTANCE;
    }

    public static RtspClient getInstance() {
        return INSTANCE;
    }

    /** A new engine's id (not negative). */
    public synchronized int createRtspClientEngine(RtspClientCallback callback, int type) {
        int id = nextEngine++;
        engines.put(id, callback);
        return id;
    }

    public synchronized boolean startRtspProc(int engine, String url, String user, String password) {
        lastError = ERROR_NO_STREAM;
        return false;
    }

    public synchronized boolean playbackByTime(int engine, String url, String user, String password, a start, a end) {
        lastError = ERROR_NO_STREAM;
        return false;
    }

    public synchronized boolean pause(int engine) {
        lastError = ERROR_NO_STREAM;
        return false;
    }

    public synchronized boolean resume(int engine) {
        lastError = ERROR_NO_STREAM;
        return false;
    }

    public synchronized boolean stopRtspProc(int engine) {
        return engines.containsKey(engine);
    }

    public synchronized boolean releaseRtspClientEngineer(int engine) {
        return engines.remove(engine) != null;
    }

    public synchronized int getLastError() {
        return lastError;
    }

    public String generatePlaybackUrl(RtspUrlInfo info) {
        return "";
    }
}
