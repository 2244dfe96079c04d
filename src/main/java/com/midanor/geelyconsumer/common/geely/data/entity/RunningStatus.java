/*
 * Holds one snapshot of a vehicle's running data, each value boxed so an unreported one stays
 * null. It covers fuel consumption averages, speed, trip meters, fuel, engine oil and coolant
 * readings, and a bulb warning. The only derived check, isEngineOilNormal, looks at the oil
 * pressure warning alone. No method here consults the oil level, oil temperature, coolant or fuel
 * status fields.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class RunningStatus {
    /**
     * Codes for engineOilPressureWarning; isEngineOilNormal compares only against NO_WARNING, so
     * WARNING and any other non-zero code count as abnormal.
     */
    public static final int ENGINE_OIL_PRESSURE_NO_WARNING = 0;
    public static final int ENGINE_OIL_PRESSURE_WARNING = 1;

    /**
     * Stored as Integer while the long-term average below is a Float, so this value carries no
     * fractional part.
     */
    private Integer aveFuelConsumptionInLatestDrivingCycle;//最近一次行程内平均油耗

    private Float aveFuelConsumption;//长期平均油耗
    private Integer avgSpeed;//平均车速
    private Integer bulbStatus;//灯泡警示灯
    private Integer tripMeter1;
    private Integer tripMeter2;
    private Integer engineOilLevelStatus;//机油液位
    private Float engineCoolantTemperature;//发动机冷却液温度
    private Integer engineCoolantLevelStatus;//发动机冷却液位状态
    private Float fuelLevel;//油量
    private Integer fuelLevelStatus;//油量状态
    private Integer engineOilTemperature;//机油温度
    private Integer engineOilPressureWarning;//0-正常  1-过低

    public Integer getBulbStatus() {
        return bulbStatus;
    }

    public void setBulbStatus(Integer bulbStatus) {
        this.bulbStatus = bulbStatus;
    }

    public Integer getEngineOilLevelStatus() {
        return engineOilLevelStatus;
    }

    public void setEngineOilLevelStatus(Integer engineOilLevelStatus) {
        this.engineOilLevelStatus = engineOilLevelStatus;
    }

    public Integer getEngineOilTemperature() {
        return engineOilTemperature;
    }

    public void setEngineOilTemperature(Integer engineOilTemperature) {
        this.engineOilTemperature = engineOilTemperature;
    }

    public Integer getEngineOilPressureWarning() {
        return engineOilPressureWarning;
    }

    public void setEngineOilPressureWarning(Integer engineOilPressureWarning) {
        this.engineOilPressureWarning = engineOilPressureWarning;
    }

    public Float getEngineCoolantTemperature() {
        return engineCoolantTemperature;
    }

    public void setEngineCoolantTemperature(Float engineCoolantTemperature) {
        this.engineCoolantTemperature = engineCoolantTemperature;
    }

    public Integer getEngineCoolantLevelStatus() {
        return engineCoolantLevelStatus;
    }

    public void setEngineCoolantLevelStatus(Integer engineCoolantLevelStatus) {
        this.engineCoolantLevelStatus = engineCoolantLevelStatus;
    }

    public Float getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(Float fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public Integer getFuelLevelStatus() {
        return fuelLevelStatus;
    }

    public void setFuelLevelStatus(Integer fuelLevelStatus) {
        this.fuelLevelStatus = fuelLevelStatus;
    }

    public Float getAveFuelConsumption() {
        return aveFuelConsumption;
    }

    public void setAveFuelConsumption(Float aveFuelConsumption) {
        this.aveFuelConsumption = aveFuelConsumption;
    }

    public Integer getAveFuelConsumptionInLatestDrivingCycle() {
        return aveFuelConsumptionInLatestDrivingCycle;
    }

    public void setAveFuelConsumptionInLatestDrivingCycle(Integer aveFuelConsumptionInLatestDrivingCycle) {
        this.aveFuelConsumptionInLatestDrivingCycle = aveFuelConsumptionInLatestDrivingCycle;
    }

    public Integer getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(Integer avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public Integer getTripMeter1() {
        return tripMeter1;
    }

    public void setTripMeter1(Integer tripMeter1) {
        this.tripMeter1 = tripMeter1;
    }

    public Integer getTripMeter2() {
        return tripMeter2;
    }

    public void setTripMeter2(Integer tripMeter2) {
        this.tripMeter2 = tripMeter2;
    }

    /*
        以下Model层的标准状态为 <code> engineOilPressureWarning == null || engineOilPressureWarning == 0 </code>
        即, 当engineOilPressureWarning为空或对应的值为0时为正常状态
    */
    public boolean isEngineOilNormal() {
        // Example: a warning value of 1 or 2 returns false, and 0 or null returns true; the null
        // check short-circuits before the Integer is unboxed.
        return engineOilPressureWarning == null || engineOilPressureWarning == ENGINE_OIL_PRESSURE_NO_WARNING;
    }
}
