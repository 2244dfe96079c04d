// Stand-in for the closed native talk (two-way voice) SDK: talking needs the platform's talk
// server and the camera's speaker, which are not rebuilt. Listeners are taken; a login and a talk
// answer false with the error ERROR_NO_SERVER, and the device's audio type is unknown (-1).
package com.dalsabex.mcrsdk.talk;

public class TalkClientSDK {
    static final int ERROR_NO_SERVER = -1;
    private static final TalkClientSDK INSTANCE = new TalkClientSDK();
    private int errorCode;

    public static TalkClientSDK a() {
        return INSTANCE;
    }

    public boolean addTalkErrorListener(TalkErrorListener listener) {
        return listener != null;
    }

    public boolean addTalkPCMDataLister(TalkPCMDataLister listener) {
        return listener != null;
    }

    public synchronized boolean login(d info, long timeout) {
        errorCode = ERROR_NO_SERVER;
        return false;
    }

    public synchronized boolean startTalk(a param) {
        errorCode = ERROR_NO_SERVER;
        return false;
    }

    public synchronized int getErrorCode() {
        return errorCode;
    }

    public int getDeviceEncodeType() {
        return -1;
    }

    public boolean inputAudioData(byte[] data, int size) {
        return false;
    }

    public boolean stopTalk() {
        return true;
    }

    public boolean logout() {
        return true;
    }
}
