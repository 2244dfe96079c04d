/*
 * Root <Response> of the root control-centre call: a status, plus a <params> element whose <node>
 * children become SubResourceNodeBean entries; the list is null when <params> is missing.
 */
package com.hikvision.sdk.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * 根控制中心返回.
 */
@Root(name = "Response", strict = false)
public class ControlUnitBody {
    @Element(required = false)
    private int status;
    @ElementList(name = "params", entry = "node", required = false)
    private List<SubResourceNodeBean> params;

    public int getStatus() {
        return status;
    }

    public List<SubResourceNodeBean> getParams() {
        return params;
    }
}
