/*
 * Holds two integer point values and a string; both point fields are primitives, so an unset value
 * reads as 0, and no relation between point and actualPoint is enforced here.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

public class ExtraMap implements Serializable {
    private int point;
    private int actualPoint;
    private String payMachine;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getActualPoint() {
        return actualPoint;
    }

    public void setActualPoint(int actualPoint) {
        this.actualPoint = actualPoint;
    }

    public String getPayMachine() {
        return payMachine;
    }

    public void setPayMachine(String payMachine) {
        this.payMachine = payMachine;
    }
}
