// Stand-in for the closed Alibaba OpenIM (YW) SDK: the app's own profiles of chat contacts.
package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

public interface IYWCrossContactProfileCallback {
    Intent onShowProfileActivity(String userId, String appKey);

    void updateContactInfo(Contact contact);

    IYWContact onFetchContactInfo(String userId, String appKey);
}
