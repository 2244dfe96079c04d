/*
 * Starts an update by handing a fixed APK download address to the supplied implementation.
 */
package com.midanor.geelyconsumer.midanor.utils.download;

public class VersionUpdate {
    /**
     * 检查升级
     */
    public static void checkVersion(VersionUpdateImpl versionUpdate) {
        String downloadPath = "http://www.downloads.example/file/android.apk";
        // A null argument throws NullPointerException here.
        versionUpdate.bindService(downloadPath);
    }

}
