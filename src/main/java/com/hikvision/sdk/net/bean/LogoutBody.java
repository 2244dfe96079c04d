/*
 * Root <Response> of the logout call; only the status is read, and it reads 0 when missing.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 登出返回.
 */
@Root(name = "Response", strict = false)
public class LogoutBody {
    @Element(required = false)
    private int status;

    public int getStatus() {
        return status;
    }
}
