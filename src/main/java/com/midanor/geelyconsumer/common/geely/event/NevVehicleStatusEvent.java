/*
 * Pairs an NEVVehicleStatus with a timestamp; both are public, mutable fields.
 */
package com.midanor.geelyconsumer.common.geely.event;

import com.midanor.geelyconsumer.common.geely.data.entity.NEVVehicleStatus;

import java.util.Date;

/**
 *
 * 首页车辆状态描述
 */

public class NevVehicleStatusEvent {

    public NEVVehicleStatus nevVehicleStatus;
    public Date refreshTime;

    public NevVehicleStatusEvent(NEVVehicleStatus status) {
        this.nevVehicleStatus = status;
        // new Date() reads the device clock at construction, not a passed-in update time, unlike
        // VehicleStatusEvent.
        refreshTime = new Date();
    }

}
