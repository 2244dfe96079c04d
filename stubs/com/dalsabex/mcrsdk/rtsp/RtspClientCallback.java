// Stand-in for the closed native RTSP client SDK: the stream data and messages of an engine.
package com.dalsabex.mcrsdk.rtsp;

public interface RtspClientCallback {
    void onDataCallBack(int engineId, int dataType, byte[] data, int length, int frameType, int frameRate,
                        int timeStamp);

    void onMessageCallBack(int engineId, int message, int param1, int param2, int param3);
}
