/*
 * Holds a vehicle's window and sunroof position codes, its interior and exterior temperatures and
 * a ventilation status, and turns the raw codes into yes/no and display answers. Windows and the
 * sunroof use separate code sets (window closed is 2, sunroof closed is 1), so the two sets must
 * not be mixed. isWinClose and the per-window checks treat only 0 and 1 as open. isSunroofNormal
 * maps sunroof codes onto the display codes 30 to 32, and the invalid checks flag negative codes.
 */
package com.midanor.geelyconsumer.geely.data.entity;

public class ClimateStatus {
    /**
     * 车窗状态： 开启
     */
    public static final int WIN_OPENED = 0;

    /**
     * 车窗状态：关闭
     */
    public static final int WIN_CLOSED = 2;

    /**
     * 车窗状态：未知
     */
    public static final int WIN_POSITION_UNKNOWN = 3;

    /**
     * Has no label of its own; isWinClose counts it as closed, as it does every code other than 0
     * and 1.
     */
    public static final int WIN_PRECOPEN_96 = 5;

    public static final int WIN_PRECOPEN_4 = 4;

    /**
     * 车窗状态：移动中
     */
    public static final int WIN_MOVING = 6;

    /**
     * 天窗状态： 开启
     */
    public static final int SUNROOF_OPENED = 2;

    /**
     * 天窗状态：关闭
     */
    public static final int SUNROOF_CLOSED = 1;

    /**
     * 天窗状态：未知
     */
    public static final int SUNROOF_POSITION_UNKNOWN = 0;

    /**
     * Like every sunroof code other than SUNROOF_CLOSED and SUNROOF_POSITION_UNKNOWN, this one
     * shows as SHOW_SUNFOOR_OPEN in isSunroofNormal.
     */
    public static final int SUNROOF_PRECOPEN_96 = 7;

    public static final int SUNROOF_PRECOPEN_4 = 6;

    /**
     * 天窗状态：移动中
     */
    public static final int SUNROOF_MOVING = 8;

    /**
     * 天窗状态：未知
     */
    public static final int SHOW_SUNROOF_UNKOWN = 30;

    /**
     * 天窗状态：开启
     */
    public static final int SHOW_SUNFOOR_OPEN = 31;

    /**
     * 天窗状态：关闭
     */
    public static final int SHOW_SUNFOOR_ClOSE = 32;

    //车窗状态
    private Integer winStatusDriver = WIN_CLOSED;
    /**
     * Like the driver window, every window starts as WIN_CLOSED and the sunroof as SUNROOF_CLOSED,
     * so a new instance reports all windows normal and the sunroof closed until setters change
     * them; the setters also accept null.
     */
    private Integer winStatusPassenger = WIN_CLOSED;
    private Integer winStatusDriverRear = WIN_CLOSED;
    private Integer winStatusPassengerRear = WIN_CLOSED;
    //天窗状态
    private Integer sunroofOpenStatus = SUNROOF_CLOSED;
    /**
     * 车内温度
     */
    private Integer interiorTemp;
    /**
     * 车外温度
     */
    private Integer exteriorTemp;
    /**
     * 通风状态
     */
    private Integer ventilateStatus;

    public void setWinStatusDriver(Integer winStatusDriver) {
        this.winStatusDriver = winStatusDriver;
    }

    public void setWinStatusPassenger(Integer winStatusPassenger) {
        this.winStatusPassenger = winStatusPassenger;
    }

    public void setWinStatusDriverRear(Integer winStatusDriverRear) {
        this.winStatusDriverRear = winStatusDriverRear;
    }

    public void setWinStatusPassengerRear(Integer winStatusPassengetRear) {
        this.winStatusPassengerRear = winStatusPassengetRear;
    }

    public void setSunroofOpenStatus(Integer sunroofOpen) {
        this.sunroofOpenStatus = sunroofOpen;
    }

    public void setInteriorTemp(Integer interiorTemp) {
        this.interiorTemp = interiorTemp;
    }

    public void setExteriorTemp(Integer exteriorTemp) {
        this.exteriorTemp = exteriorTemp;
    }

    public Integer getWinStatusDriver() {
        return winStatusDriver;
    }

    public Integer getWinStatusPassenger() {
        return winStatusPassenger;
    }

    public Integer getWinStatusDriverRear() {
        return winStatusDriverRear;
    }

    public Integer getWinStatusPassengerRear() {
        return winStatusPassengerRear;
    }

    public Integer getSunroofOpenStatus() {
        return sunroofOpenStatus;
    }

    public Integer getInteriorTemp() {
        return interiorTemp;
    }

    public Integer getExteriorTemp() {
        return exteriorTemp;
    }

    public Integer getVentilateStatus() {
        return ventilateStatus;
    }

    public void setVentilateStatus(Integer ventilateStatus) {
        this.ventilateStatus = ventilateStatus;
    }

    public boolean isVentilateStatus() {
        // True only for exactly 1; a null status or any other value gives false.
        return ventilateStatus != null && ventilateStatus == 1;
    }

    public int isSunroofNormal() {
        // A null status or SUNROOF_CLOSED (1) gives SHOW_SUNFOOR_ClOSE, and
        // SUNROOF_POSITION_UNKNOWN (0) gives SHOW_SUNROOF_UNKOWN. Any other value, including
        // moving (8), codes 6 and 7 and negative codes, gives SHOW_SUNFOOR_OPEN. The result is one
        // of these three display ints, not a boolean.
        return sunroofOpenStatus != null && sunroofOpenStatus != SUNROOF_CLOSED ?
                sunroofOpenStatus == SUNROOF_POSITION_UNKNOWN ? SHOW_SUNROOF_UNKOWN : SHOW_SUNFOOR_OPEN
                : SHOW_SUNFOOR_ClOSE;
    }

    public boolean isWinClose(Integer winStatus) {
        // && binds tighter than ||, so this reads as null, or else neither 0 nor 1. A null status
        // counts as closed, 0 and 1 count as open, and every other code, including unknown (3),
        // moving (6) and negatives, counts as closed. Unboxing happens only after the null check.
        return winStatus == null || winStatus != WIN_OPENED && winStatus != 1;
    }

    public boolean isWinDriverNormal() {
        return isWinClose(winStatusDriver);
    }

    public boolean isWinDriverRearNormal() {
        return isWinClose(winStatusDriverRear);
    }

    public boolean isWinPassengerNormal() {
        return isWinClose(winStatusPassenger);
    }

    public boolean isWinPassengerRearNormal() {
        return isWinClose(winStatusPassengerRear);
    }

    public boolean isAllWinNormal() {
        return isWinDriverNormal() && isWinDriverRearNormal()
                && isWinPassengerNormal() && isWinPassengerRearNormal();
    }

    public boolean isSunroofInvalid() {
        // Invalid means a negative code, and null is not invalid; the window checks below follow
        // the same rule, and no setter rejects negative values.
        return sunroofOpenStatus != null && sunroofOpenStatus < 0;
    }

    public boolean isWinDriverInvalid() {
        return winStatusDriver != null && winStatusDriver < 0;
    }

    public boolean isWinDriverRearInvalid() {
        return winStatusDriverRear != null && winStatusDriverRear < 0;
    }

    public boolean isWinPassengerInvalid() {
        return winStatusPassenger != null && winStatusPassenger < 0;
    }

    public boolean isWinPassengerRearInvalid() {
        return winStatusPassengerRear != null && winStatusPassengerRear < 0;
    }

}
