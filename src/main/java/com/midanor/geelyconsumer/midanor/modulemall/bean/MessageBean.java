package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * A theme of the message centre with its count and latest message.
 */
public class MessageBean implements Serializable {

    private String theme;
    private String count;
    private String content;
    private String time;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
