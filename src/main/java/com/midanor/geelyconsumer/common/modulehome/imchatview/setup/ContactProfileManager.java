/*
 * Supplies nicknames and avatars for cross-account contacts by installing a profile callback on
 * the IM kit's contact service. The callback answers from a static cache keyed by user id. On a
 * miss it caches and returns a default UserInfo at once, then fetches the real profile
 * asynchronously and swaps it in. YwImManager's kit must exist before registerProfileCallback
 * runs, because the contact service is read from it.
 */
package com.midanor.geelyconsumer.common.modulehome.imchatview.setup;

import android.content.Intent;
import android.util.Log;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.midanor.geelyconsumer.common.modulehome.imchatview.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactProfileManager {

    /**
     * Shared by every callback call; an entry means either the final profile or a fetch still in
     * flight for that id, which stops repeated lookups from starting duplicate fetches.
     */
    private static Map<String, IYWContact> contactCache = new HashMap<>();

    /**
     * 设置跨账号联系人信息回调，提供头像/昵称。
     */
    public static void registerProfileCallback(String appKey,String userId) {
        IYWContactService contactService = YwImManager.getInstance().getImKit().getContactService();
        contactService.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {
            @Override
            public Intent onShowProfileActivity(String contractId, String appKey) {
                return null;
            }

            @Override
            public void updateContactInfo(Contact contract) {

            }

            // This must return at once. A cached contact is returned as it is; otherwise a default
            // UserInfo is returned and a fetch starts.
            @Override
            public IYWContact onFetchContactInfo(String userId, String appKey) {
                Log.d("TAG", "TAG: "+userId+"===="+appKey);
                // 获取自定义的联系人信息

                IYWContact iywContact = contactCache.get(userId);

                UserInfo userInfo = null;
                if (iywContact != null){
                    Log.d("TAG", "TAG "+iywContact.toString());
                    return iywContact;
                }else {
                    userInfo = new UserInfo("皮几万", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1515042491910&di=d2590aafb2b71ae4ac1a056f32ebe055&imgtype=0&src=http%3A%2F%2Fimg3.cache.netease.com%2Fphoto%2F0026%2F2013-10-30%2F9CE7OKC343AJ0026.jpg", userId, appKey);
                    contactCache.put(userId,userInfo);
                    //使用异步方式更新用户信息
                    List<String> userIds = new ArrayList<String>();
                    userIds.add(userId);
                    contactService.fetchUserProfile(userIds, appKey, new IWxCallback() {
                        @Override
                        public void onSuccess(Object... arg0) {
                            if(arg0 != null && arg0.length > 0) {
                                // The first result element is cast unchecked to a profile list,
                                // and only its first profile is used because a single id was
                                // requested.
                                List<YWProfileInfo> userProfiles = (List<YWProfileInfo>) arg0[0];
                                if(userProfiles.size() > 0) {
                                    YWProfileInfo userProfile = userProfiles.get(0);
                                    IYWContact contract = new UserInfo(userProfile.nick,userProfile.icon,userId, appKey);
                                    // The default entry under the requested id is removed and the
                                    // new contact is stored under the id the profile reports,
                                    // while the contact itself keeps the requested userId.
                                    contactCache.remove(userId);
                                    contactCache.put(userProfile.userId, contract);
                                    //ui界面更新
                                    contactService.notifyContactProfileUpdate(contract.getUserId(),appKey);
                                }
                            }
                        }
                        @Override
                        public void onProgress(int arg0) {
                            // ignore
                        }
                        @Override
                        public void onError(int arg0, String arg1) {
                            // Dropping the default entry lets the next lookup for this id start a
                            // fresh fetch instead of returning the default indefinitely.
                            contactCache.remove(userId);
                            // 获取自定义的联系人信息失败回调
                        }
                    });
                    return userInfo;
                }
            }
        });
    }

}
