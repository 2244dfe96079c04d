/*
 * Groups the basic and additional vehicle status objects with an untyped temStatus and a long
 * update time, all plain mutable fields with no logic.
 */
package com.midanor.geelyconsumer.geely.data.entity;

/**
 * 汽车状态数据
 */

public class VehicleStatus {
    /**
     * 基础车况信息
     */
    private BasicVehicleStatus basicVehicleStatus;

    /**
     * 附加车况状态信息
     */
    private AdditionalVehicleStatus additionalVehicleStatus;

    /**
     * Declared as Object, so readers must check the runtime type before casting; nothing here
     * restricts what is stored.
     */
    private Object temStatus;
    /**
     * 更新时间
     */
    private long updateTime;

    public BasicVehicleStatus getBasicVehicleStatus() {
        return basicVehicleStatus;
    }

    public void setBasicVehicleStatus(BasicVehicleStatus basicVehicleStatus) {
        this.basicVehicleStatus = basicVehicleStatus;
    }

    public AdditionalVehicleStatus getAdditionalVehicleStatus() {
        return additionalVehicleStatus;
    }

    public void setAdditionalVehicleStatus(AdditionalVehicleStatus additionalVehicleStatus) {
        this.additionalVehicleStatus = additionalVehicleStatus;
    }

    public Object getTemStatus() {
        return temStatus;
    }

    public void setTemStatus(Object temStatus) {
        this.temStatus = temStatus;
    }

    /**
     * Stays 0 until set, and no unit is applied here.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
