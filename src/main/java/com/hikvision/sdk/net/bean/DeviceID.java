/*
 * Maps the <params> element of a device-detail response, with every element optional and unknown
 * ones skipped, so missing text fields stay null.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 设备详情: 取流用户名(description)、密码(location)、对讲通道数(level)、能力(remark)、序列号.
 */
@Root(name = "params", strict = false)
public class DeviceID {
    @Element(required = false)
    private String description;
    @Element(required = false)
    private String location;
    /**
     * An int, so a missing <level> element reads as 0 talk channels, the same as a real 0.
     */
    @Element(required = false)
    private int level;
    @Element(required = false)
    private String remark;
    @Element(required = false)
    private String serial;

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public int getLevel() {
        return level;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerial() {
        return serial;
    }
}
