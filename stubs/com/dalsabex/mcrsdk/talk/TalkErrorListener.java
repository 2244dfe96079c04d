// Stand-in for the closed native talk (two-way voice) SDK: told of a talk error.
package com.dalsabex.mcrsdk.talk;

public interface TalkErrorListener {
    void onTalkErrorListener(int errorCode, String describe, long talkHandle);
}
