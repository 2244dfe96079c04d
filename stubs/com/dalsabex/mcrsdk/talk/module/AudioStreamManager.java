// Stand-in for the closed native talk SDK's audio part: recording the microphone and playing the
// device's voice for a talk. A talk never starts with the stand-in (see TalkClientSDK), so the
// recording and playing are not started: a(gather) and b(play) answer false.
package com.dalsabex.mcrsdk.talk.module;

public class AudioStreamManager {
    private static final AudioStreamManager INSTANCE = new AudioStreamManager();
    private AudioCallBack callBack;

    public interface AudioCallBack {
        void onPCMData(byte[] data, int size);
    }

    public static AudioStreamManager a() {
        return INSTANCE;
    }

    /** setAudioCallBack: gets the recorded PCM. */
    public void a(AudioCallBack callBack) {
        this.callBack = callBack;
    }

    /** inputPlayData: there is no playing to take it. */
    public boolean a(byte[] data, int size) {
        return false;
    }

    /** startGather. */
    public boolean a(a param) {
        return false;
    }

    /** startPlay. */
    public boolean b(a param) {
        return false;
    }

    /** stopGather. */
    public void c() {
    }

    /** stopPlay. */
    public void d() {
    }
}
