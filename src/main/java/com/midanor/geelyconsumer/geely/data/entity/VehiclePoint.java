/*
 * Pairs two NaviPoint values, carPoint and endPoint, in a mutable holder; either may be null until
 * it is set.
 */
package com.midanor.geelyconsumer.geely.data.entity;

public class VehiclePoint {
    private NaviPoint carPoint;
    private NaviPoint endPoint;

    public NaviPoint getCarPoint() {
        return carPoint;
    }

    public void setCarPoint(NaviPoint carPoint) {
        this.carPoint = carPoint;
    }

    public NaviPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(NaviPoint endPoint) {
        this.endPoint = endPoint;
    }
}
