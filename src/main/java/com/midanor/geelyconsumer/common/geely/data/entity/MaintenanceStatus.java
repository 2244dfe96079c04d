/*
 * Carries one snapshot of vehicle maintenance readings: tyre status and tyre warning values for
 * four wheels, service countdowns, odometer, fluid levels and a nested main battery status. Every
 * reading is a boxed type, so null marks a value that was never set, and callers must check before
 * unboxing. The static isTyreNormal counts only TYRE_NORMAL as normal and null as not normal.
 * MainBatteryStatus.isBatteryNormal treats null the other way round, as normal.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class MaintenanceStatus {
    /**
     * Tyre codes run from 0 to 3, and only TYRE_NORMAL is read by code here, in isTyreNormal.
     */
    public static final int TYRE_LOW_RESERVE = 1;
    public static final int TYRE_LOW = 2;
    public static final int TYRE_NORMAL = 0;
    public static final int TYRE_RESERVE = 3;

    private MainBatteryStatus mainBatteryStatus; //主电池
    private Float tyreStatusDriver; //胎压 主
    private Float tyreStatusPassenger; //胎压 副
    private Float tyreStatusDriverRear; //胎压 后主
    private Float tyreStatusPassengerRear;//胎压 后副
    /**
     * isTyreNormal takes an Integer, which matches these warning fields' type rather than the
     * Float tyre status fields above.
     */
    private Integer tyrePreWarningDriver; //胎压
    private Integer tyrePreWarningPassenger; //胎压
    private Integer tyrePreWarningDriverRear; //胎压
    private Integer tyrePreWarningPassengerRear; //胎压
    private Integer engineHrsToService;//发动机工作维持多少小时保养
    private Integer distanceToService;//距离下次保养的里程
    private Integer daysToService;//多少天到下次保养
    /**
     * serviceWarningStatus and serviceWarningTrigger are plain Integer codes, with no constants or
     * checks in this class.
     */
    private Integer serviceWarningStatus;
    private Integer serviceWarningTrigger;
    private Integer odometer;
    private Integer brakeFluidLevelStatus; //刹车油
    private Integer washerFluidLevelStatus;//洗涤器状态

    public void setMainBatteryStatus(MainBatteryStatus mainBatteryStatus) {
        this.mainBatteryStatus = mainBatteryStatus;
    }

    public void setTyreStatusDriver(Float tyreStatusDriver) {
        this.tyreStatusDriver = tyreStatusDriver;
    }

    public void setTyreStatusPassenger(Float tyreStatusPassenger) {
        this.tyreStatusPassenger = tyreStatusPassenger;
    }

    public void setTyreStatusDriverRear(Float tyreStatusDriverRear) {
        this.tyreStatusDriverRear = tyreStatusDriverRear;
    }

    public void setTyreStatusPassengerRear(Float tyreStatusPassengerRear) {
        this.tyreStatusPassengerRear = tyreStatusPassengerRear;
    }

    public void setTyrePreWarningDriver(Integer tyrePreWarningDriver) {
        this.tyrePreWarningDriver = tyrePreWarningDriver;
    }

    public void setTyrePreWarningPassenger(Integer tyrePreWarningPassenger) {
        this.tyrePreWarningPassenger = tyrePreWarningPassenger;
    }

    public void setTyrePreWarningDriverRear(Integer tyrePreWarningDriverRear) {
        this.tyrePreWarningDriverRear = tyrePreWarningDriverRear;
    }

    public void setTyrePreWarningPassengerRear(Integer tyrePreWarningPassengerRear) {
        this.tyrePreWarningPassengerRear = tyrePreWarningPassengerRear;
    }

    public void setEngineHrsToService(Integer engineHrsToService) {
        this.engineHrsToService = engineHrsToService;
    }

    public void setDistanceToService(Integer distanceToService) {
        this.distanceToService = distanceToService;
    }

    public void setDaysToService(Integer daysToService) {
        this.daysToService = daysToService;
    }

    public void setServiceWarningStatus(Integer serviceWarningStatus) {
        this.serviceWarningStatus = serviceWarningStatus;
    }

    public void setServiceWarningTrigger(Integer serviceWarningTrigger) {
        this.serviceWarningTrigger = serviceWarningTrigger;
    }

    public void setOdometer(Integer odometer) {
        this.odometer = odometer;
    }

    public void setBrakeFluidLevelStatus(Integer brakeFluidLevelStatus) {
        this.brakeFluidLevelStatus = brakeFluidLevelStatus;
    }

    public void setWasherFluidLevelStatus(Integer washerFluidLevelStatus) {
        this.washerFluidLevelStatus = washerFluidLevelStatus;
    }

    public MainBatteryStatus getMainBatteryStatus() {
        return mainBatteryStatus;
    }

    public Float getTyreStatusDriver() {
        return tyreStatusDriver;
    }

    public Float getTyreStatusPassenger() {
        return tyreStatusPassenger;
    }

    public Float getTyreStatusDriverRear() {
        return tyreStatusDriverRear;
    }

    public Float getTyreStatusPassengerRear() {
        return tyreStatusPassengerRear;
    }

    public Integer getTyrePreWarningDriver() {
        return tyrePreWarningDriver;
    }

    public Integer getTyrePreWarningPassenger() {
        return tyrePreWarningPassenger;
    }

    public Integer getTyrePreWarningDriverRear() {
        return tyrePreWarningDriverRear;
    }

    public Integer getTyrePreWarningPassengerRear() {
        return tyrePreWarningPassengerRear;
    }

    public Integer getEngineHrsToService() {
        return engineHrsToService;
    }

    public Integer getDistanceToService() {
        return distanceToService;
    }

    public Integer getDaysToService() {
        return daysToService;
    }

    public Integer getServiceWarningStatus() {
        return serviceWarningStatus;
    }

    public Integer getServiceWarningTrigger() {
        return serviceWarningTrigger;
    }

    public Integer getOdometer() {
        return odometer;
    }

    public Integer getBrakeFluidLevelStatus() {
        return brakeFluidLevelStatus;
    }

    public Integer getWasherFluidLevelStatus() {
        return washerFluidLevelStatus;
    }

    /**
     * The null test comes first, so && stops before unboxing. 0 gives true; 1, 2 or 3 give false,
     * and so does null.
     */
    public static boolean isTyreNormal(Integer status) {
        return status != null && status == TYRE_NORMAL;
    }

    /**
     * Groups the battery's health text, charge code and voltage; its only logic is
     * isBatteryNormal.
     */
    public static class MainBatteryStatus {
        /**
         * Only STATE_NORMAL is compared in code here, while STATE_WARNING names the value 1 for
         * callers.
         */
        public static final int STATE_NORMAL = 0;
        public static final int STATE_WARNING = 1;

        private String stateOfHealth; //健康状态
        /**
         * isBatteryNormal compares this value with STATE_NORMAL, so here it is read as a status
         * code.
         */
        private Integer stateOfCharge; //状态
        private Float voltage; //电压

        public void setStateOfCharge(Integer stateOfCharge) {
            this.stateOfCharge = stateOfCharge;
        }

        public void setStateOfHealth(String stateOfHealth) {
            this.stateOfHealth = stateOfHealth;
        }

        public void setVoltage(Float voltage) {
            this.voltage = voltage;
        }

        public Integer getStateOfCharge() {
            return stateOfCharge;
        }

        public String getStateOfHealth() {
            return stateOfHealth;
        }

        public Float getVoltage() {
            return voltage;
        }

        /**
         * Counts a missing or negative code as normal, as well as 0. null, 0 and -1 all give true,
         * while 1 (STATE_WARNING) or any other positive value gives false. The null test comes
         * first, so the later comparisons never unbox null.
         */
        public boolean isBatteryNormal() {
            return stateOfCharge == null || stateOfCharge == STATE_NORMAL ||
                    stateOfCharge < 0;
        }
    }
}
