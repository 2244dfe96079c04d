/*
 * No XML annotations: an int subsystem code and its version text, with getters only.
 */
package com.hikvision.sdk.net.bean;

/**
 * 平台子系统版本(JSON).
 */
public class VersionData {
    private int subSystemCode;
    private String subSystemVersion;

    public int getSubSystemCode() {
        return subSystemCode;
    }

    public String getSubSystemVersion() {
        return subSystemVersion;
    }
}
