/*
 * Groups a basic and an additional status object, an untyped temStatus and an updateTime, through
 * plain accessors with no checks or derived values.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class VehicleStatus {

    private BasicVehicleStatus basicVehicleStatus;

    private AdditionalVehicleStatus additionalVehicleStatus;

    /**
     * Typed as Object, so readers must check the runtime type before they cast it.
     */
    private Object temStatus;

    /**
     * A primitive long, so it reads 0 when never set rather than null.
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


}
