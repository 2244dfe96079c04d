/*
 * Wraps one TcVehicleProfile in a public field. It is set at construction, and any holder can read
 * or replace it.
 */
package com.midanor.geelyconsumer.geely.event;

import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;

/**
 *
 * 车辆信息变化的通知
 */

public class VehicleProfileEvent {

    public TcVehicleProfile profile;

    public VehicleProfileEvent(TcVehicleProfile profile) {
        this.profile = profile;
    }
}
