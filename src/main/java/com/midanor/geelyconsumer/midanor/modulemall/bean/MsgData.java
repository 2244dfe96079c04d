/*
 * Holds a message list with total and apps values, both kept as strings; a caller needing the
 * total as a count must parse it, and Integer.parseInt throws NumberFormatException on null or
 * non-numeric text.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

public class MsgData implements Serializable {
    private String total;
    private String apps;
    private List<Messages> messages;

    public List<Messages> getMessages() {
        return messages;
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getApps() {
        return apps;
    }

    public void setApps(String apps) {
        this.apps = apps;
    }
}
