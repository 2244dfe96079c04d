/*
 * Groups six optional vehicle sub-statuses (driving safety, maintenance, running, climate,
 * pollution, electric) into one object with a getter and setter for each, with no logic of its
 * own.
 */
package com.midanor.geelyconsumer.geely.data.entity;

/**
 * Every field starts null and stays null until its setter is called, so a caller must null-check
 * whichever section it reads.
 */
public class AdditionalVehicleStatus {
    private DrivingSafetyStatus drivingSafetyStatus;

    private MaintenanceStatus maintenanceStatus;

    private RunningStatus runningStatus;

    private ClimateStatus climateStatus;

    private PollutionStatus pollutionStatus;

    private ElectricVehicleStatus electricVehicleStatus;

    /**
     * Getters return the held reference itself, so changes made through it show up in this object.
     */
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
