/*
 * Pairs a type string and a parallax string with a payload declared as BannerBean whatever string
 * the type field holds, so nothing here branches on type or changes the payload's class.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

public class Components implements Serializable {
    private String type;
    private String parallax;
    private BannerBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParallax() {
        return parallax;
    }

    public void setParallax(String parallax) {
        this.parallax = parallax;
    }

    public BannerBean getData() {
        return data;
    }

    public void setData(BannerBean data) {
        this.data = data;
    }
}
