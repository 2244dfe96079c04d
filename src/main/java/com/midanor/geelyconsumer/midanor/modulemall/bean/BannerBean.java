/*
 * Holds the src and link strings of one banner, both null until set. Being Serializable, it can
 * only hold serializable field types.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * One carousel image: its source.
 */
public class BannerBean implements Serializable {

    private String src;
    private String link;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
