// Stand-in for the closed Alibaba OpenIM (YW) SDK: one IM user's kit. The IM service is the
// maker's and is not rebuilt: a login answers failure, profiles are not fetched, and the chat
// screen intent names a chat that no screen of the stand-in shows.
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;

import java.util.List;

public class YWIMKit {
    /** The action of the chat screen intent; its extras are the peer's user id and app key. */
    private static final String ACTION_CHATTING = "com.alibaba.mobileim.CHATTING";
    static final int ERROR_NO_SERVICE = -1;

    private final String userId;
    private final String appKey;
    private IYWCrossContactProfileCallback profileCallback;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public IYWLoginService getLoginService() {
        return new IYWLoginService() {
            @Override
            public void login(YWLoginParam param, IWxCallback callback) {
                if (callback != null) {
                    callback.onError(ERROR_NO_SERVICE, "IM service unavailable");
                }
            }
        };
    }

    public IYWContactService getContactService() {
        return new IYWContactService() {
            @Override
            public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
                profileCallback = callback;
            }

            @Override
            public void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback) {
                if (callback != null) {
                    callback.onError(ERROR_NO_SERVICE, "IM service unavailable");
                }
            }

            @Override
            public void notifyContactProfileUpdate(String userId, String appKey) {
            }
        };
    }

    public Intent getChattingActivityIntent(String peerUserId, String appKey) {
        return new Intent(ACTION_CHATTING).putExtra("userId", peerUserId).putExtra("appKey", appKey);
    }
}
