/*
 * Pairs two NaviPoint values, a car point and an end point, with plain accessors and no checks;
 * either one may be null.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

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
