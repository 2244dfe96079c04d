// Stand-in for the closed Tencent MTA analytics SDK: the app key and channel a report is for.
package com.tencent.stat;

public class StatSpecifyReportedInfo {
    private String appKey;
    private String installChannel;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setInstallChannel(String installChannel) {
        this.installChannel = installChannel;
    }
}
