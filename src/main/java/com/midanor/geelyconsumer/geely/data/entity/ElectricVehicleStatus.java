/*
 * Holds a vehicle's charging snapshot, with charging and plugged-in flags plus nullable charge
 * figures, together with integer status codes and a static check of a code against them.
 */
package com.midanor.geelyconsumer.geely.data.entity;

public class ElectricVehicleStatus {
    /**
     * Codes that isNormal and callers compare chargeLevel against; only 1 (charging) and 6
     * (waiting) are treated as not normal.
     */
    public static final int STATUS_DEFAULT = 0;
    // 正在充电
    public static final int STATUS_CHARGING = 1;
    // 充电完成
    public static final int STATUS_CHARGE_COMPLETE = 2;
    // 充电错误
    public static final int STATUS_CHARGE_FAULT = 3;
    // 电池加热中
    public static final int STATUS_HEATING = 4;
    public static final int STATUS_FAIL_SILENT = 5;
    // 等待中
    public static final int STATUS_WAITING = 6;

    //是正在充电吗？
    private boolean isCharging;
    //是否已插枪
    private boolean isPluggedIn;
    //提供充电量
    private Integer stateOfCharge;
    //充电状态
    private Integer chargeLevel;
    //充满电所需时间
    private Integer timeToFullyCharged;

    public boolean isIsCharging() {
        return isCharging;
    }

    public void setIsCharging(boolean isCharging) {
        this.isCharging = isCharging;
    }

    public boolean isIsPluggedIn() {
        return isPluggedIn;
    }

    public void setIsPluggedIn(boolean isPluggedIn) {
        this.isPluggedIn = isPluggedIn;
    }

    public Integer getStateOfCharge() {
        return stateOfCharge;
    }

    public void setStateOfCharge(Integer stateOfCharge) {
        this.stateOfCharge = stateOfCharge;
    }

    public Integer getChargeLevel() {
        return chargeLevel;
    }

    public void setChargeLevel(Integer chargeLevel) {
        this.chargeLevel = chargeLevel;
    }

    public Integer getTimeToFullyCharged() {
        return timeToFullyCharged;
    }

    public void setTimeToFullyCharged(Integer timeToFullyCharged) {
        this.timeToFullyCharged = timeToFullyCharged;
    }

    // 是否为正常状态
    public static boolean isNormal(Integer chargeLevel) {
        // A null level counts as normal and is checked first, so the Integer is never unboxed when
        // null. Otherwise every code except 1 and 6 passes: 3 (charge fault) or 5 return true,
        // while 1 returns false.
        return chargeLevel == null || (chargeLevel != STATUS_CHARGING && chargeLevel != STATUS_WAITING);
    }
}
