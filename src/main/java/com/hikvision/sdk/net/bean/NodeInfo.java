/*
 * Maps one <node> of a record-segment list: an id, a name and an int type. Unlike most beans here
 * it has setters, so code can build or change nodes as well as parse them. A missing type reads 0.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 录像片段节点.
 */
@Root(name = "node", strict = false)
public class NodeInfo {
    @Element(required = false)
    private String nodeId;
    @Element(required = false)
    private String nodeName;
    @Element(required = false)
    private int type;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
