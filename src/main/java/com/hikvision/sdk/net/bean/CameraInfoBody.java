/*
 * Root <Response> of the camera-detail call: a status code and the nested CameraInfo, which is
 * null when <params> is absent.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 监控点详情返回.
 */
@Root(name = "Response", strict = false)
public class CameraInfoBody {
    @Element(required = false)
    private int status;
    @Element(required = false)
    private CameraInfo params;

    public int getStatus() {
        return status;
    }

    public CameraInfo getParams() {
        return params;
    }
}
