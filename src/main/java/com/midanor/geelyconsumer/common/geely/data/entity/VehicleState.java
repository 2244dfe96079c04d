/*
 * Holds one vehicle's state codes as nullable Integer values next to its VIN, read and written
 * through plain accessors. Two helpers turn codes into booleans, but they treat null in opposite
 * ways. isJournalLogEnabled needs an explicit 1. isPositionUpload counts null as on.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class VehicleState {
    /**
     * The code for position upload switched on; it is public, while the journal-log constant is
     * private.
     */
    public static final int POSITION_UPLOAD_ON = 1;
    private String vin;
    /**
     * isActivate
     */
    private Integer activateState;
    /**
     * isInhibition
     */
    private Integer inhibitionState;
    /**
     * isImmobilize
     */
    private Integer ImmobilizationState;
    private Integer engineState;
    private Integer svtState;
    /**
     * is powerMode
     */
    private Integer powerMode;
    private Integer positionUploadState;
    private Integer journalLogState;
    /**
     * The code that isJournalLogEnabled compares against.
     */
    private static final int JOURNEY_LOG_ON = 1;


    public Integer getPositionUploadState() {
        return positionUploadState;
    }

    public void setPositionUploadState(Integer positionUploadState) {
        this.positionUploadState = positionUploadState;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Integer getActivateState() {
        return activateState;
    }

    public void setActivateState(Integer activateState) {
        this.activateState = activateState;
    }

    public Integer getInhibitionState() {
        return inhibitionState;
    }

    public void setInhibitionState(Integer inhibitionState) {
        this.inhibitionState = inhibitionState;
    }

    public Integer getImmobilizationState() {
        return ImmobilizationState;
    }

    public void setImmobilizationState(Integer immobilizationState) {
        ImmobilizationState = immobilizationState;
    }

    public Integer getEngineState() {
        return engineState;
    }

    /**
     * The parameter is named fireState, but its value is stored in engineState.
     */
    public void setEngineState(Integer fireState) {
        this.engineState = fireState;
    }

    public Integer getSvtState() {
        return svtState;
    }

    public void setSvtState(Integer svtState) {
        this.svtState = svtState;
    }

    public Integer getPowerMode() {
        return powerMode;
    }

    public void setPowerMode(Integer powerMode) {
        this.powerMode = powerMode;
    }

    public Integer getJournalLogState() {
        return journalLogState;
    }

    public void setJournalLogState(Integer journalLogState) {
        this.journalLogState = journalLogState;
    }

    public boolean isJournalLogEnabled() {
        // The null check comes first because comparing a null Integer with an int unboxes it and
        // throws NullPointerException. Example: null gives false, 1 gives true, 0 gives false.
        return journalLogState != null && journalLogState == JOURNEY_LOG_ON;
    }

    // an unknown (null) state counts as uploading
    public boolean isPositionUpload() {
        // The null test short-circuits before unboxing. Example: null gives true, 1 gives true, 0
        // gives false.
        return positionUploadState == null || positionUploadState == POSITION_UPLOAD_ON;
    }
}
