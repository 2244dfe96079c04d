/*
 * Maps the <params> of a login response; SessionManager can hold one instance of it. Every element
 * is optional, so missing text stays null and missing ints read 0.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 登录返回的会话信息: 会话ID、用户、网络域、权限、MAG服务器和平台版本(JSON文本).
 */
@Root(name = "params", strict = false)
public class LoginData {
    @Element(required = false)
    private String sessionId;
    @Element(required = false)
    private String userId;
    @Element(required = false)
    private int appNetId;
    @Element(required = false)
    private int userAuthority;
    /**
     * The nested <magServer> element; null when the login reply leaves it out.
     */
    @Element(required = false)
    private MAGServer magServer;
    @Element(required = false)
    private String version;

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public int getAppNetId() {
        return appNetId;
    }

    public int getUserAuthority() {
        return userAuthority;
    }

    public MAGServer getMagServer() {
        return magServer;
    }

    public String getVersion() {
        return version;
    }
}
