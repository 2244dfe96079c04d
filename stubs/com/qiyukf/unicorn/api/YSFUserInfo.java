// Stand-in for the closed Qiyu customer-service SDK: the user shown to the service staff.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** A JSON array of the profile items. */
    public String data;
}
