package com.midanor.geelyconsumer.geely.event;

import com.midanor.geelyconsumer.geely.data.entity.AdditionalVehicleStatus;
import com.midanor.geelyconsumer.geely.data.entity.BasicVehicleStatus;

import java.util.Date;

/**
 *
 * 首页车辆状态描述
 */

public class MainStatusEvent {

    public AdditionalVehicleStatus aStatus;
    public BasicVehicleStatus bStatus;
    public Date date;


    public MainStatusEvent(AdditionalVehicleStatus aStatus, BasicVehicleStatus bStatus, long updateTime) {
        this.aStatus = aStatus;
        this.bStatus = bStatus;
        // A zero or negative update time leaves date null, so receivers must handle a missing
        // timestamp.
        if (updateTime > 0) {
            this.date = new Date(updateTime);
        }
    }

}
