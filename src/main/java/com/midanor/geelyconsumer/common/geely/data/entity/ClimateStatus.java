/*
 * Holds a vehicle's side-window, sunroof, temperature and ventilation readings as nullable Integer
 * codes and turns them into simple display decisions. The four window fields start at WIN_CLOSED
 * and the sunroof field at SUNROOF_CLOSED, so an instance whose setters were never called reports
 * everything closed. isWinClose is the shared window test that the per-window checks and
 * isAllWinNormal build on. isSunroofNormal maps the sunroof code to one of the SHOW_ values, and
 * the Invalid checks flag negative codes.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class ClimateStatus {

    public static final int WIN_CLOSED = 2;
    public static final int WIN_OPENED = 0;
    public static final int WIN_PRECOPEN_4 = 4;//开窗4
    public static final int WIN_PRECOPEN_96 = 5;//开窗96%
    public static final int WIN_POSITION_UNKNOWN = 3;//窗户位置未知
    public static final int WIN_MOVING = 6;//窗户移动中


    public static final int SUNROOF_POSITION_UNKNOWN = 0;//天窗状态未知
    public static final int SUNROOF_CLOSED = 1;
    public static final int SUNROOF_OPENED = 2;
    public static final int SUNROOF_PRECOPEN_4 = 6;//天窗开4
    public static final int SUNROOF_PRECOPEN_96 = 7;//天窗开96%
    public static final int SUNROOF_MOVING = 8;//天窗移动中

    /**
     * Output codes of isSunroofNormal, kept apart from the raw SUNROOF_ codes above.
     */
    public static final int SHOW_SUNROOF_UNKOWN = 30;
    public static final int SHOW_SUNFOOR_OPEN = 31;
    public static final int SHOW_SUNFOOR_ClOSE = 32;

    /**
     * These defaults make unset windows pass isWinClose, so isAllWinNormal stays true until a
     * setter supplies an open code.
     */
    private Integer winStatusDriver = WIN_CLOSED;   //驾驶位“窗户状态”
    private Integer winStatusPassenger = WIN_CLOSED;  //副驾驶位“窗户状态”
    private Integer winStatusDriverRear = WIN_CLOSED; //驾驶位后排“窗户状态”
    private Integer winStatusPassengerRear = WIN_CLOSED; //副驾驶位后排“窗户状态”
    private Integer sunroofOpenStatus = 1; // 开闭状态：0（未知）、1（关闭）、2(开启）、6（开4）7（开96）、8（移动中）
    /**
     * These stay null until set, so callers must null-check the getters' results before unboxing
     * them.
     */
    private Integer interiorTemp;      //车内温度
    private Integer exteriorTemp;           //车外温度
    private Integer ventilateStatus;           //通风状态

    public ClimateStatus() {
    }

    public void setWinStatusDriver(Integer winStatusDriver) {
        this.winStatusDriver = winStatusDriver;
    }

    public void setWinStatusPassenger(Integer winStatusPassenger) {
        this.winStatusPassenger = winStatusPassenger;
    }

    public void setWinStatusDriverRear(Integer winStatusDriverRear) {
        this.winStatusDriverRear = winStatusDriverRear;
    }

    public void setWinStatusPassengerRear(Integer winStatusPassengerRear) {
        this.winStatusPassengerRear = winStatusPassengerRear;
    }

    public void setSunroofOpenStatus(Integer sunroofOpenStatus) {
        this.sunroofOpenStatus = sunroofOpenStatus;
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
        // True only for a value of exactly 1, and null or any other code gives false; the null
        // test comes first so that unboxing cannot throw.
        if (ventilateStatus != null && ventilateStatus == 1) {
            return true;
        } else {
            return false;
        }
    }


    public int isSunroofNormal() {
        // Null and SUNROOF_CLOSED map to SHOW_SUNFOOR_ClOSE, and SUNROOF_POSITION_UNKNOWN maps to
        // SHOW_SUNROOF_UNKOWN. Every other code maps to SHOW_SUNFOOR_OPEN, including
        // SUNROOF_PRECOPEN_4, SUNROOF_MOVING and the negative values that isSunroofInvalid flags;
        // the null test runs first so that unboxing cannot throw.
        if (sunroofOpenStatus == null || sunroofOpenStatus == SUNROOF_CLOSED) {
            return SHOW_SUNFOOR_ClOSE;
        } else if (sunroofOpenStatus == SUNROOF_POSITION_UNKNOWN) {
            return SHOW_SUNROOF_UNKOWN;
        } else {
            return SHOW_SUNFOOR_OPEN;
        }
    }


    /**
     * 除天窗外的车窗状态
     *
     * @return 状态为空或不是0、1时返回true，否则返回false
     */
    public boolean isWinClose(Integer winStatus) {
        // Only WIN_OPENED and 1 count as open, so WIN_PRECOPEN_4, WIN_PRECOPEN_96, WIN_MOVING,
        // WIN_POSITION_UNKNOWN and negative codes all count as closed; the null test
        // short-circuits before unboxing.
        return winStatus == null || (winStatus != WIN_OPENED && winStatus != 1);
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


    /**
     * 四个车窗的状态合并判断（不含天窗）
     *
     * @return true表示四个车窗的isWinClose都为true
     */
    public boolean isAllWinNormal() {
        // Stops at the first window that fails, so a driver window at WIN_CLOSED with the rear
        // passenger window at WIN_OPENED gives false.
        return isWinDriverNormal() && isWinDriverRearNormal() && isWinPassengerNormal() && isWinPassengerRearNormal();
    }


    /**
     * Only negative codes are invalid and null is not; the four window checks below follow the
     * same rule.
     */
    public boolean isSunroofInvalid() {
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
