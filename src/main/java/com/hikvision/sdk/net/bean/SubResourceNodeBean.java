/*
 * Maps one resource-tree <node>, reading only sysCode and userCapability and skipping other
 * children. sysCode has a setter; userCapability has only a getter.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 资源树节点: 编码和用户权限(逗号分隔, "1"预览, "2"回放).
 */
@Root(name = "node", strict = false)
public class SubResourceNodeBean {
    @Element(required = false)
    private String sysCode;
    @Element(required = false)
    private String userCapability;

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getUserCapability() {
        return userCapability;
    }
}
