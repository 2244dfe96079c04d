/*
 * Maps <Params> of a cascaded record query: an int total, plus a <messages> element whose
 * <wrapper> children become MessageWrapper objects. The list is null when <messages> is missing.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * 级联录像查询返回(MagMessage中的Params).
 */
@Root(name = "Params", strict = false)
public class ResourceParams {
    @Element(required = false)
    private int total;
    @ElementList(name = "messages", entry = "wrapper", required = false)
    private List<MessageWrapper> messages;

    public int getTotal() {
        return total;
    }

    public List<MessageWrapper> getMessages() {
        return messages;
    }
}
