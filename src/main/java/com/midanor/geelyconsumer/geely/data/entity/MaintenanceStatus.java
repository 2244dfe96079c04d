/*
 * Carries one reading of vehicle maintenance data: per-wheel tyre values and warning codes,
 * service countdowns, fluid-level codes, the odometer and a nested battery status. Wrapper types
 * let each value stay null when absent, so every getter may return null. Two static-style checks
 * read the codes. isTyreNormal compares a tyre warning code against TYRE_NORMAL, and
 * MainBatteryStatus.isBatteryNormal classifies stateOfCharge against its own constants.
 */
package com.midanor.geelyconsumer.geely.data.entity;

public class MaintenanceStatus {

    private MainBatteryStatus mainBatteryStatus;


    /**
     * Per-wheel tyre values as Float, one each for the driver, passenger and both rear wheels;
     * null when not reported.
     */
    private Float tyreStatusDriver;
    private Float tyreStatusPassenger;
    private Float tyreStatusDriverRear;
    private Float tyreStatusPassengerRear;

    /**
     * Per-wheel tyre warning codes to be matched against the TYRE_ constants below, 0 through 3;
     * pass one to isTyreNormal.
     */
    private Integer tyrePreWarningDriver;
    private Integer tyrePreWarningPassenger;
    private Integer tyrePreWarningDriverRear;
    private Integer tyrePreWarningPassengerRear;

    /**
     * Remaining hours, distance and days before service, kept as given with no unit conversion
     * here.
     */
    private Integer engineHrsToService;
    private Integer distanceToService;
    private Integer daysToService;

    /**
     * Service warning codes kept as raw Integers; nothing in this class interprets them.
     */
    private Integer serviceWarningStatus;
    private Integer serviceWarningTrigger;

    private Integer odometer;
    private Integer brakeFluidLevelStatus;

    /**
     * Washer fluid level code; like the brake fluid code, it is stored and returned without being
     * read here.
     */
    private Integer washerFluidLevelStatus;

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
     * The null test comes first because == against an int unboxes the Integer and would throw on
     * null. E.g. 0 gives true, while 1, 2 or null give false.
     */
    public static boolean isTyreNormal(Integer tyrePreWarning) {
        return tyrePreWarning != null && tyrePreWarning == TYRE_NORMAL;
    }

    /**
     * 胎压正常
     **/
    public static final int TYRE_NORMAL = 0;
    /**
     * 胎压过低
     **/
    public static final int TYRE_LOW = 2;
    /**
     * 备胎压力过低
     **/
    public static final int TYRE_RESERVE = 3;
    /**
     * 胎压稍低
     **/
    public static final int TYRE_LOW_RESERVE = 1;

    /**
     * Battery readings as an Integer, a String and a Float, each possibly null.
     */
    public static class MainBatteryStatus {

        /**
         * 动力电池容量
         */
        private Integer stateOfCharge;

        /**
         * 动力电池SOH
         */
        private String stateOfHealth;

        /**
         * 动力电池电压
         */
        private Float voltage;

        /**
         * In the shown code these are compared only against stateOfCharge, in isBatteryNormal.
         */
        public static final int STATE_NORMAL = 0;
        public static final int STATE_WARNING = 1;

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
         * Returns true for null, 0 or any negative value, so a missing or negative reading counts
         * as normal; the null test must stay first to avoid unboxing null. E.g. 1 or 80 gives
         * false, -1 gives true.
         */
        public boolean isBatteryNormal() {
            return stateOfCharge == null || stateOfCharge == STATE_NORMAL || stateOfCharge < 0;
        }
    }
}
