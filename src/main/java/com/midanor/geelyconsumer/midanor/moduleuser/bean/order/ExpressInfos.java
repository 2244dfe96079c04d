/*
 * Holds one entry of OrderDetailRoot's expressInfos list as two Strings, time and context. time is
 * not parsed, so the list keeps whatever order it was set in.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;

public class ExpressInfos implements Serializable {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

}
