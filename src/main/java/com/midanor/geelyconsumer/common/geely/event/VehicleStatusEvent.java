package com.midanor.geelyconsumer.common.geely.event;

import com.midanor.geelyconsumer.common.geely.data.entity.AdditionalVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.BasicVehicleStatus;

import java.util.Date;

/**
 *
 * 首页车辆状态描述
 */

public class VehicleStatusEvent {

    public AdditionalVehicleStatus additionalStatus;
    public BasicVehicleStatus basicStatus;
    public Date refreshTime;


    public VehicleStatusEvent(AdditionalVehicleStatus additionalStatus, BasicVehicleStatus basicStatus, long updateTime) {
        this.additionalStatus = additionalStatus;
        this.basicStatus = basicStatus;
        // A zero or negative update time leaves refreshTime null, so receivers must handle a missing
        // timestamp.
        if (updateTime > 0) {
            this.refreshTime = new Date(updateTime);
        }
    }

}
