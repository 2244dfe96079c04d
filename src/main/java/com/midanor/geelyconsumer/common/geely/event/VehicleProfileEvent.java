package com.midanor.geelyconsumer.common.geely.event;

import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;

/**
 * Posted when the current vehicle changes (GeelyApp.setVin); the profile is null when no vehicle
 * is selected. The car-net module's geely.event.VehicleProfileEvent carries the same for its own
 * entity type.
 */
public class VehicleProfileEvent {

    public TcVehicleProfile profile;

    public VehicleProfileEvent(TcVehicleProfile profile) {
        this.profile = profile;
    }
}
