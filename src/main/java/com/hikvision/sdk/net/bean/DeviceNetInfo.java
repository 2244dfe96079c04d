/*
 * Maps a <netInfo> element: gateway and DNS addresses as text, and a port that reads 0 when its
 * element is missing; other child elements are skipped.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 级联录像片段信息.
 */
@Root(name = "netInfo", strict = false)
public class DeviceNetInfo {
    @Element(required = false)
    private String gatewayAddress;
    @Element(required = false)
    private String dnsAddress;
    @Element(required = false)
    private int port;

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public String getDnsAddress() {
        return dnsAddress;
    }

    public int getPort() {
        return port;
    }
}
