// Stand-in for the closed PlayM4 native player SDK (a video decoder and renderer, not rebuilt).
// The code calls it through its short method names; each is named below by what the callers log
// for it. Ports are handed out and freed, modes, windows and callbacks are taken, and sound and
// pause switches answer true; everything that needs a decoded picture answers as the SDK does
// when it has none: a stream or a file cannot be opened (ERROR_NO_DECODER), there is no frame
// size, JPEG or time, and no frame is ever shown.
package org.VelsaRix.PlayM4;

import android.view.SurfaceHolder;

public class Player {
    /** The error of a port whose call needed the decoder. */
    static final int ERROR_NO_DECODER = 1;
    private static final int PORTS = 16;
    private static final Player INSTANCE = new Player();
    private final boolean[] used = new boolean[PORTS];
    private final int[] lastError = new int[PORTS];

    /** An int the player fills in. */
    public static class h {
        public int a;
    }

    /** A rectangle: a left, b right, c top, d bottom. */
    public static class i {
        public int a;
        public int b;
        public int c;
        public int d;
    }

    /** A time: a year, b month, c day, d hour, e minute, f second. */
    public static class j {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
    }

    public static Player a() {
        return INSTANCE;
    }

    /** getPort: a free port, or -1. */
    public synchronized int b() {
        for (int port = 0; port < PORTS; port++) {
            if (!used[port]) {
                used[port] = true;
                lastError[port] = 0;
                return port;
            }
        }
        return -1;
    }

    /** freePort. */
    public synchronized boolean a(int port) {
        if (!valid(port)) {
            return false;
        }
        used[port] = false;
        return true;
    }

    /** getLastError of a port. */
    public synchronized int d(int port) {
        return valid(port) ? lastError[port] : 0;
    }

    /** setStreamOpenMode. */
    public boolean c(int port, int mode) {
        return valid(port);
    }

    /** openStream: needs the decoder. */
    public boolean a(int port, byte[] header, int length, int bufferSize) {
        return needsDecoder(port);
    }

    /** inputData: only an open stream takes data. */
    public boolean a(int port, byte[] data, int length) {
        return needsDecoder(port);
    }

    /** setDisplayCB. No frame is decoded, so it is never called. */
    public boolean a(int port, PlayerCallBack.PlayerDisplayCB callback) {
        return valid(port);
    }

    /** setFileRefCB. */
    public boolean a(int port, PlayerCallBack.PlayerFileRefCB callback) {
        return valid(port);
    }

    /** setPlayEndCB. */
    public boolean a(int port, PlayerCallBack.PlayerPlayEndCB callback) {
        return valid(port);
    }

    /** openFile: needs the decoder. */
    public boolean a(int port, String path) {
        return needsDecoder(port);
    }

    /** play in a window. */
    public boolean a(int port, SurfaceHolder holder) {
        return valid(port);
    }

    /** The hardware-decode switch taken before closing. */
    public boolean a(int port, int value) {
        return valid(port);
    }

    /** setVideoWindow. */
    public boolean a(int port, int region, SurfaceHolder holder) {
        return valid(port);
    }

    /** setDisplayRegion: the part of the picture to show. */
    public boolean a(int port, int region, i rect, SurfaceHolder holder, int enable) {
        return valid(port);
    }

    /** getPictureSize: there is no decoded frame. */
    public boolean a(int port, h width, h height) {
        return needsDecoder(port);
    }

    /** getSystemTime of the shown frame: there is none. */
    public boolean a(int port, j time) {
        return needsDecoder(port);
    }

    /** getJPEG of the shown frame: there is none. */
    public boolean b(int port, byte[] buffer, int size, h length) {
        return needsDecoder(port);
    }

    /** pause (1) or resume (0). */
    public boolean b(int port, int pause) {
        return valid(port);
    }

    /** closeFile. */
    public boolean b(int port) {
        return valid(port);
    }

    /** stop. */
    public boolean c(int port) {
        return valid(port);
    }

    /** closeStream. */
    public boolean e(int port) {
        return valid(port);
    }

    /** setCurrentFrameNum: no file is open. */
    public boolean e(int port, int frame) {
        return needsDecoder(port);
    }

    /** playSound. */
    public boolean f(int port) {
        return valid(port);
    }

    /** stopSound. */
    public boolean d() {
        return true;
    }

    /** getFileTime in seconds: no file, -1. */
    public long j(int port) {
        needsDecoder(port);
        return -1;
    }

    /** getFileTotalFrames: no file, 0. */
    public int k(int port) {
        return 0;
    }

    /** getPlayedTime in seconds: nothing played, 0. */
    public int m(int port) {
        return 0;
    }

    private synchronized boolean valid(int port) {
        return port >= 0 && port < PORTS && used[port];
    }

    private synchronized boolean needsDecoder(int port) {
        if (valid(port)) {
            lastError[port] = ERROR_NO_DECODER;
        }
        return false;
    }
}
