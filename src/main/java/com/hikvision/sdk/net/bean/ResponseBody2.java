/*
 * Root <Response> of the login call: the status plus the LoginData parsed from <params>, which
 * stays null when absent.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 登录返回.
 */
@Root(name = "Response", strict = false)
public class ResponseBody2 {
    @Element(required = false)
    private int status;
    @Element(required = false)
    private LoginData params;

    public int getStatus() {
        return status;
    }

    public LoginData getParams() {
        return params;
    }
}
