/*
 * Maps the <magServer> element nested in the login data: a host address and three ports, each 0
 * when its element is missing; unknown elements are skipped.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * MAG服务器: 地址及HTTP、取流、对讲端口.
 */
@Root(name = "magServer", strict = false)
public class MAGServer {
    @Element(required = false)
    private String addr;
    @Element(required = false)
    private int httpPort;
    @Element(required = false)
    private int streamPort;
    @Element(required = false)
    private int talkPort;

    public String getAddr() {
        return addr;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public int getStreamPort() {
        return streamPort;
    }

    public int getTalkPort() {
        return talkPort;
    }
}
