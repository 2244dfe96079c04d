/*
 * Maps the <params> element of a camera-detail response. strict=false lets the parser skip unknown
 * elements, and every field is optional, so an absent string stays null and an absent int reads 0.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 监控点详情.
 */
@Root(name = "params", strict = false)
public class CameraInfo {
    @Element(required = false)
    private String deviceID;
    @Element(required = false)
    private String sysCode;
    @Element(required = false)
    private String gbSysCode;
    /**
     * deviceNetID and cascadeFlag read 0 both when sent as 0 and when missing, so the two cases
     * can't be told apart.
     */
    @Element(required = false)
    private int deviceNetID;
    @Element(required = false)
    private int cascadeFlag;
    @Element(required = false)
    private String recordPos;
    @Element(required = false)
    private String guid;

    public String getDeviceID() {
        return deviceID;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getGbSysCode() {
        return gbSysCode;
    }

    public int getDeviceNetID() {
        return deviceNetID;
    }

    public int getCascadeFlag() {
        return cascadeFlag;
    }

    public String getRecordPos() {
        return recordPos;
    }

    public String getGuid() {
        return guid;
    }
}
