/*
 * Maps <nodes>; inline=true means the <node> children sit directly inside it with no wrapping list
 * element. Check the list for null before use.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.LinkedList;

/**
 * 录像片段列表.
 */
@Root(name = "nodes", strict = false)
public class NodeList {
    @ElementList(inline = true, entry = "node", required = false)
    private LinkedList<NodeInfo> nodes;

    public LinkedList<NodeInfo> getNodes() {
        return nodes;
    }

    public void setNodes(LinkedList<NodeInfo> nodes) {
        this.nodes = nodes;
    }
}
