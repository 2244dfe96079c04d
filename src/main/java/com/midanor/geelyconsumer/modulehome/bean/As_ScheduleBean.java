/*
 * Holds a schedule record as plain data: a few top-level flags and values, one nested
 * VideoParameterBean and a list of ProgressBean steps, all reached through get/set pairs. No
 * method computes anything: each getter returns the field as last set, and each setter replaces it
 * without checks. All three types implement Serializable, so a whole record, nested objects
 * included, can go through Java serialization together, provided the list assigned to progress is
 * serializable too.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Primitive fields (isWash, finishAt, startAt) read as false or 0 until set, so a caller cannot
 * tell an unset value from a real zero; every object field reads as null until set.
 */
public class As_ScheduleBean implements Serializable {

    private boolean isWash;
    private String servicePhone;
    /**
     * Kept as a String, unlike the boolean isWash, so any test on it is a text comparison, and a
     * null here means it was never set.
     */
    private String isPause;
    /**
     * finishAt and startAt are plain longs with no ordering enforced, so a finishAt smaller than
     * startAt is stored as given.
     */
    private long finishAt;
    private long startAt;
    private VideoParameterBean videoParameter;
    private List<ProgressBean> progress;

    /**
     * The doubled "Is" comes from the JavaBean rule of putting "is" before the property name
     * isWash, so tools that derive properties from accessors see this as property "isWash".
     */
    public boolean isIsWash() {
        return isWash;
    }

    public void setIsWash(boolean isWash) {
        this.isWash = isWash;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getIsPause() {
        return isPause;
    }

    public void setIsPause(String isPause) {
        this.isPause = isPause;
    }

    public long getFinishAt() {
        return finishAt;
    }

    public void setFinishAt(long finishAt) {
        this.finishAt = finishAt;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public VideoParameterBean getVideoParameter() {
        return videoParameter;
    }

    public void setVideoParameter(VideoParameterBean videoParameter) {
        this.videoParameter = videoParameter;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getProgress, and passing null makes getProgress return null.
     */
    public void setProgress(List<ProgressBean> progress) {
        this.progress = progress;
    }

    /**
     * Groups the device, platform, channel and login values carried with a schedule; each field is
     * set on its own, with no checks on format or range.
     */
    public static class VideoParameterBean implements Serializable {

        private String dealerId;
        private String deviceIp;
        private String devicePlatId;
        private String devicePlatIp;
        /**
         * Declared long while devicePort is int, so the two port values need matching types when
         * read; the setter accepts any long, negatives included.
         */
        private long devicePlatPort;
        private int devicePort;
        private int deviceType;
        private long laneId;
        private String loginName;
        private String loginPwd;
        private long platId;
        private String platName;
        private int videoChan;
        /**
         * Spelled vedioId in the field and both accessors, so any code that maps keys by field
         * name must use this spelling.
         */
        private long vedioId;

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceIp() {
            return deviceIp;
        }

        public void setDeviceIp(String deviceIp) {
            this.deviceIp = deviceIp;
        }

        public String getLoginPwd() {
            return loginPwd;
        }

        public void setLoginPwd(String loginPwd) {
            this.loginPwd = loginPwd;
        }

        public int getVideoChan() {
            return videoChan;
        }

        public void setVideoChan(int videoChan) {
            this.videoChan = videoChan;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getPlatName() {
            return platName;
        }

        public void setPlatName(String platName) {
            this.platName = platName;
        }

        public long getLaneId() {
            return laneId;
        }

        public void setLaneId(long laneId) {
            this.laneId = laneId;
        }

        public long getPlatId() {
            return platId;
        }

        public void setPlatId(long platId) {
            this.platId = platId;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getDevicePlatId() {
            return devicePlatId;
        }

        public void setDevicePlatId(String devicePlatId) {
            this.devicePlatId = devicePlatId;
        }

        public int getDevicePort() {
            return devicePort;
        }

        public void setDevicePort(int devicePort) {
            this.devicePort = devicePort;
        }

        public String getDevicePlatIp() {
            return devicePlatIp;
        }

        public void setDevicePlatIp(String devicePlatIp) {
            this.devicePlatIp = devicePlatIp;
        }

        public long getVedioId() {
            return vedioId;
        }

        public void setVedioId(long vedioId) {
            this.vedioId = vedioId;
        }

        public long getDevicePlatPort() {
            return devicePlatPort;
        }

        public void setDevicePlatPort(long devicePlatPort) {
            this.devicePlatPort = devicePlatPort;
        }
    }

    /**
     * One step of the progress list; its string fields stay null until set, and nothing here
     * orders or links the steps.
     */
    public static class ProgressBean implements Serializable {

        private String pauseReason;//暂停原因

        /**
         * An int rather than a boolean, so it defaults to 0 and any number can be stored; nothing
         * here gives meaning to particular values.
         */
        private int isComplent;
        private String executorRole;
        private String executorName;
        private String progress;
        private String progressName;

        public String getPauseReason() {
            return pauseReason;
        }

        public void setPauseReason(String pauseReason) {
            this.pauseReason = pauseReason;
        }

        public int getIsComplent() {
            return isComplent;
        }

        public void setIsComplent(int isComplent) {
            this.isComplent = isComplent;
        }

        public String getExecutorRole() {
            return executorRole;
        }

        public void setExecutorRole(String executorRole) {
            this.executorRole = executorRole;
        }

        public String getExecutorName() {
            return executorName;
        }

        public void setExecutorName(String executorName) {
            this.executorName = executorName;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getProgressName() {
            return progressName;
        }

        public void setProgressName(String progressName) {
            this.progressName = progressName;
        }
    }
}
