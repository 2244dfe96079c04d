/*
 * Holds charge state read from the vehicle as plain fields, with boxed Integer values that can be
 * null when a value is absent. The STATUS_ constants give the codes that isNormal checks against.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class ElectricVehicleStatus {
    private boolean isCharging;
    private boolean isPluggedIn;
    private Integer stateOfCharge;
    private Integer chargeLevel;
    private Integer timeToFullyCharged;
    /**
     * Status codes 0 to 6; isNormal compares its argument only with STATUS_CHARGING and
     * STATUS_WAITING.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_CHARGING = 1;
    public static final int STATUS_CHARGE_COMPLETE = 2;
    public static final int STATUS_CHARGE_FAULT = 3;
    public static final int STATUS_HEATING = 4;
    public static final int STATUS_FAIL_SILENT = 5;
    public static final int STATUS_WAITING = 6;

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

    /**
     * Returns true for null or any code other than 1 (STATUS_CHARGING) and 6 (STATUS_WAITING): 2
     * gives true, 1 gives false, null gives true. The null test must come first, because the
     * comparisons unbox the Integer and would throw on null.
     */
    public static boolean isNormal(Integer chargeLevel) {
        return null == chargeLevel || (chargeLevel != STATUS_CHARGING && chargeLevel != STATUS_WAITING);
    }
}
