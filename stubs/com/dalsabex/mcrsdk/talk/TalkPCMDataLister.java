// Stand-in for the closed native talk (two-way voice) SDK: gets the device's voice as PCM.
package com.dalsabex.mcrsdk.talk;

public interface TalkPCMDataLister {
    void onTalkPCMDataListener(byte[] data, int size, long talkHandle);
}
