/*
 * Maps <Params> of a non-cascaded record query. The <nodes> element is held under the field named
 * node; both fields are optional, so nodes can be null.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 非级联录像查询返回(MagMessage中的Params): status为0表示无录像.
 */
@Root(name = "Params", strict = false)
public class NodeResponse {
    @Element(required = false)
    private int status;
    @Element(name = "nodes", required = false)
    private NodeList node;

    public int getStatus() {
        return status;
    }

    public NodeList getNode() {
        return node;
    }
}
