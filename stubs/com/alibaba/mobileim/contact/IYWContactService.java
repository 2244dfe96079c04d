// Stand-in for the closed Alibaba OpenIM (YW) SDK: the contacts of the signed-in IM user.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWContactService {
    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);

    void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback);

    void notifyContactProfileUpdate(String userId, String appKey);
}
