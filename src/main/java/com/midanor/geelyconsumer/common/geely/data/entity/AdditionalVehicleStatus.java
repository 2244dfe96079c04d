/*
 * Groups six optional status sections of a vehicle report in one mutable holder with plain getters
 * and setters and no logic of its own. The sections cover driving safety, maintenance, running,
 * climate, pollution and electric-vehicle state, each held as its own type, so this class only
 * records which sections are present.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class AdditionalVehicleStatus {

    /**
     * No field has a default, so a section that was never set reads as null and each one needs a
     * null check before use.
     */
    private DrivingSafetyStatus drivingSafetyStatus;
    private MaintenanceStatus maintenanceStatus;
    private RunningStatus runningStatus;
    private ClimateStatus climateStatus;
    private PollutionStatus pollutionStatus;
    private ElectricVehicleStatus electricVehicleStatus;

    public DrivingSafetyStatus getDrivingSafetyStatus() {
        return drivingSafetyStatus;
    }

    public void setDrivingSafetyStatus(DrivingSafetyStatus drivingSafetyStatus) {
        this.drivingSafetyStatus = drivingSafetyStatus;
    }

    public MaintenanceStatus getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(MaintenanceStatus maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }

    public RunningStatus getRunningStatus() {
        return runningStatus;
    }

    public void setRunningStatus(RunningStatus runningStatus) {
        this.runningStatus = runningStatus;
    }

    public ClimateStatus getClimateStatus() {
        return climateStatus;
    }

    public void setClimateStatus(ClimateStatus climateStatus) {
        this.climateStatus = climateStatus;
    }

    public PollutionStatus getPollutionStatus() {
        return pollutionStatus;
    }

    public void setPollutionStatus(PollutionStatus pollutionStatus) {
        this.pollutionStatus = pollutionStatus;
    }

    public ElectricVehicleStatus getElectricVehicleStatus() {
        return electricVehicleStatus;
    }

    public void setElectricVehicleStatus(ElectricVehicleStatus electricVehicleStatus) {
        this.electricVehicleStatus = electricVehicleStatus;
    }
}
