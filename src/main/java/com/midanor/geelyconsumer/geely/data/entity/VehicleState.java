/*
 * Holds vehicle state codes as boxed Integers, so an absent value stays null rather than becoming
 * 0. Two helpers turn codes into booleans with opposite defaults: a missing journal log state
 * reads as off, while a missing position upload state reads as on.
 */
package com.midanor.geelyconsumer.geely.data.entity;

/**
 * 车辆相关状态
 */

public class VehicleState {
    /**
     * This constant is private, so only isJournalLogEnabled uses it, while POSITION_UPLOAD_ON is
     * public.
     */
    private static final int JOURNEY_LOG_ON = 1;
    public static final int POSITION_UPLOAD_ON = 1;

    /**
     * 定位是否上传
     * 1：打开
     */
    private Integer positionUploadState;

    /**
     * 车辆识别码
     */
    private String vin;

    /**
     * These state codes have no helper and no documented values, and their getters return null
     * when a field was never set.
     */
    private Integer activateState;

    private Integer inhibitionState;

    private Integer ImmobilizationState;

    private Integer engineState;

    private Integer svtState;

    private Integer powerMode;

    /**
     * 行程记录状态
     */
    private Integer journalLogState;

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

    public void setEngineState(Integer engineState) {
        this.engineState = engineState;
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

    /**
     * 行程记录是否开启
     *
     * @return true 开启了行程记录
     */
    public boolean isJournalLogEnabled() {
        // The null check must come first, because == unboxes the Integer and a null would throw
        // NullPointerException. Example: null gives false, 1 gives true and 0 gives false.
        return journalLogState != null && journalLogState == JOURNEY_LOG_ON;
    }

    /**
     * 定位是否上传（未知状态时视为上传）
     *
     * @return 定位是否上传
     */
    public boolean isPositionUpload() {
        // The || short-circuits on null, so the unboxing comparison runs only for a non-null
        // value. Example: null gives true, 1 gives true and 0 gives false.
        return positionUploadState == null || positionUploadState == POSITION_UPLOAD_ON;
    }
}
