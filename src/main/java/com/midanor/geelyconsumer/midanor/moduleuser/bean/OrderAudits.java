/*
 * Holds two strings, trig and extra, in a serializable bean with direct accessors; no format or
 * content is enforced on either.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class OrderAudits implements Serializable {
    private String trig;
    private String extra;

    public String getTrig() {
        return trig;
    }

    public void setTrig(String trig) {
        this.trig = trig;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
