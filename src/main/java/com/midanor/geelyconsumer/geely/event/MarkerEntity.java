/*
 * Mutable pair of a type string and an AMap Tip. Both are non-null by default (an empty string and
 * an empty Tip) until a setter replaces them.
 */
package com.midanor.geelyconsumer.geely.event;

import com.amap.api.services.help.Tip;

/**
 *
 *
 * 在地图或者路线规划时点击marker的相关定义
 */

public class MarkerEntity {



    private String type = "";
    private Tip tip = new Tip();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Tip getTip() {
        return tip;
    }

    public void setTip(Tip tip) {
        this.tip = tip;
    }
}
