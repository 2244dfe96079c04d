/*
 * Holds one snapshot of an electric vehicle's reported state: charge, range, odometer, speed,
 * position, doors, hood, trunk, parking brake and gear. Most fields are boxed and stay null until
 * set. Besides plain accessors, it derives yes/no checks from the stored values. Each door check
 * treats null or closed as normal, and the all-doors check ANDs the four. The brake check treats
 * null or engaged as normal, and the range check flags a low remaining range. Position sits in the
 * nested PositionEntity, which only stores and returns its floats.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class NEVVehicleStatus {

    private Float stateOfCharge; // 剩余电量
    private Integer isCharging; // 是否在充电
    /**
     * Unlike the neighbouring fields this is a primitive int, so it reads 0 when never set rather
     * than null, and isDistanceToEmptyLow then reports a low range.
     */
    private int distanceToEmpty; // 电动车的续航里程
    private Integer odometer; // ODO
    private Float speed; // 车速
    private PositionEntity position; // 经纬度

    private Integer doorOpenStatusDriver; // 主驾车门
    private Integer doorOpenStatusDriverRear; // 主驾侧后车门
    private Integer doorOpenStatusPassenger; // 副驾车门
    private Integer doorOpenStatusPassengerRear; // 副驾侧后车门

    private Integer engineHoodOpenStatus;  // 引擎盖
    private Integer trunkOpenStatus; // 行李厢

    /**
     * Door status codes; the door checks below compare only against DOOR_CLOSED, so opened,
     * unknown and any other code all count as not normal.
     */
    private static final int DOOR_CLOSED = 0;     //开门状态：关闭
    private static final int DOOR_OPENED = 1;     //开门状态：开启
    private static final int DOOR_OPEN_UNKNOWN = 2;     //开门状态：不确定

    /**
     * Parking brake codes held in brakeStatus; isBrakeNormal accepts only PARKBRAKE_CLOSED or
     * null, so RELEASED and IN_PROGRESS both report not normal.
     */
    public static final int PARKBRAKE_RELEASED = 0;//驻车状态：松开
    public static final int PARKBRAKE_CLOSED = 1;     //驻车状态：拉紧
    public static final int PARKBRAKE_IN_PROGRESS = 2;//驻车状态：进行中

    private Integer brakeStatus; // 驻车状状态：0-松开 1-拉紧 2-进行中
    private Integer transimissionGearPostion; // 档位


    public Float getStateOfCharge() {
        return stateOfCharge;
    }

    public void setStateOfCharge(Float stateOfCharge) {
        this.stateOfCharge = stateOfCharge;
    }

    public Integer getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(Integer isCharging) {
        this.isCharging = isCharging;
    }

    /**
     * Returns the primitive, so callers never get null; an unset range comes back as 0.
     */
    public int getDistanceToEmpty() {
        return distanceToEmpty;
    }

    /**
     * Takes a boxed Integer but stores it into an int field, so the value is unboxed here and a
     * null argument throws NullPointerException.
     */
    public void setDistanceToEmpty(Integer distanceToEmpty) {
        this.distanceToEmpty = distanceToEmpty;
    }

    public Integer getOdometer() {
        return odometer;
    }

    public void setOdometer(Integer odometer) {
        this.odometer = odometer;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public PositionEntity getPosition() {
        return position;
    }

    public void setPosition(PositionEntity position) {
        this.position = position;
    }

    public Integer getDoorOpenStatusDriver() {
        return doorOpenStatusDriver;
    }

    public void setDoorOpenStatusDriver(Integer doorOpenStatusDriver) {
        this.doorOpenStatusDriver = doorOpenStatusDriver;
    }

    public Integer getDoorOpenStatusDriverRear() {
        return doorOpenStatusDriverRear;
    }

    public void setDoorOpenStatusDriverRear(Integer doorOpenStatusDriverRear) {
        this.doorOpenStatusDriverRear = doorOpenStatusDriverRear;
    }

    public Integer getDoorOpenStatusPassenger() {
        return doorOpenStatusPassenger;
    }

    public void setDoorOpenStatusPassenger(Integer doorOpenStatusPassenger) {
        this.doorOpenStatusPassenger = doorOpenStatusPassenger;
    }

    public Integer getDoorOpenStatusPassengerRear() {
        return doorOpenStatusPassengerRear;
    }

    public void setDoorOpenStatusPassengerRear(Integer doorOpenStatusPassengerRear) {
        this.doorOpenStatusPassengerRear = doorOpenStatusPassengerRear;
    }

    public Integer getEngineHoodOpenStatus() {
        return engineHoodOpenStatus;
    }

    public void setEngineHoodOpenStatus(Integer engineHoodOpenStatus) {
        this.engineHoodOpenStatus = engineHoodOpenStatus;
    }

    public Integer getTrunkOpenStatus() {
        return trunkOpenStatus;
    }

    public void setTrunkOpenStatus(Integer trunkOpenStatus) {
        this.trunkOpenStatus = trunkOpenStatus;
    }

    public Integer getBrakeStatus() {
        return brakeStatus;
    }

    public void setBrakeStatus(Integer brakeStatus) {
        this.brakeStatus = brakeStatus;
    }

    public Integer getTransimissionGearPostion() {
        return transimissionGearPostion;
    }

    public void setTransimissionGearPostion(Integer transimissionGearPostion) {
        this.transimissionGearPostion = transimissionGearPostion;
    }

    /*
      以下Model层的标准状态为 <code> doorOpenStatus == null || doorOpenStatus == DOOR_CLOSED </code>
      即, 当doorOpenStatus为空或对应的值为DOOR_CLOSED时为正常状态
     */

    public boolean isDoorDriverOpenNormal() {
        // The null test runs first and short-circuits, so the Integer is only unboxed for the
        // comparison when it holds a value.
        return doorOpenStatusDriver == null || doorOpenStatusDriver == DOOR_CLOSED;
    }

    public boolean isDoorDriverRearOpenNormal() {
        return doorOpenStatusDriverRear == null || doorOpenStatusDriverRear == DOOR_CLOSED;
    }

    public boolean isDoorPassengerOpenNormal() {
        return doorOpenStatusPassenger == null || doorOpenStatusPassenger == DOOR_CLOSED;
    }

    public boolean isDoorPassengerRearOpenNormal() {
        return doorOpenStatusPassengerRear == null || doorOpenStatusPassengerRear == DOOR_CLOSED;
    }

    /**
     * True only when every one of the four door checks passes; hood and trunk status play no part
     * in this result.
     */
    public boolean isDoorAllOpenNormal() {
        return isDoorDriverOpenNormal() && isDoorDriverRearOpenNormal()
                && isDoorPassengerOpenNormal() && isDoorPassengerRearOpenNormal();
    }

    /**
     * Normal means the brake is engaged (code 1) or unreported; for example brakeStatus 0 or 2
     * returns false.
     */
    public boolean isBrakeNormal() {
        return brakeStatus == null || brakeStatus == PARKBRAKE_CLOSED;
    }

    /**
     * Inclusive window 0 to 70: 70 returns true, 71 returns false, and a negative value such as -1
     * also returns false.
     */
    public boolean isDistanceToEmptyLow() {
        return distanceToEmpty >= 0 && distanceToEmpty <= 70;
    }

    /**
     * Coordinates with a trust indicator; all three fields are primitives, so an unfilled position
     * reads 0, 0, 0.
     */
    public static class PositionEntity {
        private float latitude;
        private float longitude;
        private int posCanBeTrusted;

        public float getLatitude() {
            return latitude;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public int getPosCanBeTrusted() {
            return posCanBeTrusted;
        }

        public void setPosCanBeTrusted(int posCanBeTrusted) {
            this.posCanBeTrusted = posCanBeTrusted;
        }

        /**
         * Returns latitude unchanged, the same value as getLatitude.
         */
        public float getLatitudeFixed() {
            return latitude;

        }

        /**
         * Returns longitude unchanged, the same value as getLongitude.
         */
        public float getLongitudeFixed() {
            return longitude;
        }

    }
}
