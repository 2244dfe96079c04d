/*
 * Gson model for the version description; OfflineCacheRepository reads version, downloadUrl and
 * files, and the other fields are only carried.
 */
package com.midanor.offlinepackage;

import java.util.List;

public class PackageInfo2 {

    /**
     * The no-argument constructor lets Gson keep these initial values for keys the JSON lacks, so
     * a missing version reads as 1 and differs from the repository's starting 0.
     */
    private long version = 1;
    private String updateTime = "2017-06-07 00:42:42";
    /**
     * Passed as an absolute URL to the download call, so the Retrofit base URL does not apply to
     * it.
     */
    private String downloadUrl = "http://203.0.113.10:8080/downloads/res.zip";
    private String versionName = "0.0.3";
    private long size = 338127;
    private String platform = "h5";
    private String description = "测试版本";
    private int status = 1;
    /**
     * Has no initial value: a description without files leaves it null, and that null becomes the
     * repository's path list.
     */
    private List<String> files;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
