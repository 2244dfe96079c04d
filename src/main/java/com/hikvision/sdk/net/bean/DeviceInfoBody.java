/*
 * Root <Response> of the device-detail call: a status plus the DeviceID block, which is null when
 * <params> is absent.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 设备详情返回.
 */
@Root(name = "Response", strict = false)
public class DeviceInfoBody {
    @Element(required = false)
    private int status;
    @Element(required = false)
    private DeviceID params;

    public int getStatus() {
        return status;
    }

    public DeviceID getParams() {
        return params;
    }
}
