// Stand-in for the closed Alibaba OpenIM (YW) SDK: a contact's profile as the IM server gives it.
package com.alibaba.mobileim.channel.cloud.contact;

public class YWProfileInfo {
    public String userId;
    public String nick;
    public String icon;
}
