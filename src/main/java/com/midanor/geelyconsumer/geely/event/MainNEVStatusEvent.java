package com.midanor.geelyconsumer.geely.event;

import com.midanor.geelyconsumer.geely.data.entity.NEVVehicleStatus;

import java.util.Date;

/**
 *
 * 首页车辆状态描述
 */

public class MainNEVStatusEvent {

    public NEVVehicleStatus status;
    public Date date;

    /**
     * The timestamp is taken when the event is built, not read from the status data.
     */
    public MainNEVStatusEvent(NEVVehicleStatus status) {
        this.status = status;
        date = new Date();
    }

}
