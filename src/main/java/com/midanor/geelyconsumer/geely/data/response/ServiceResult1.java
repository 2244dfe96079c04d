/*
 * Models a reply whose fields are mostly typed Object, plus a task id string and a nested
 * ServiceResultBean holding an operation code and an ErrorBean. Unlike the other responses,
 * isTokenUnavailable returns false unconditionally, so even error code 30007 does not flag the
 * token. ErrorBean.getMessage turns the numeric code into a localized string from the
 * application's resources, while getOriginMessage returns the stored message text as it is.
 */
package com.midanor.geelyconsumer.geely.data.response;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;

public class ServiceResult1 extends BaseResponse{

    /**
     * Object-typed fields keep whatever value they are given; callers must check the type and cast
     * before use.
     */
    private Object vin;
    private Object serviceId;
    private Object sessionId;
    /**
     * A ServiceResultBean rather than a ServiceResult, so none of the ServiceResult predicates or
     * Parcelable support apply.
     */
    private ServiceResultBean serviceResult;
    private String taskId;
    private Object diagnostics;
    private Object trackPoint;
    private Object content;
    private Object pois;
    private Object language;
    private Object pollutionStatus;
    private Object group;
    private Object chargingStatus;
    private Object platform;
    private Object achievementCode;

    public Object getVin() {
        return vin;
    }

    public void setVin(Object vin) {
        this.vin = vin;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public ServiceResultBean getServiceResult() {
        return serviceResult;
    }

    public void setServiceResult(ServiceResultBean serviceResult) {
        this.serviceResult = serviceResult;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Object getDiagnostics() {
        return diagnostics;
    }

    public void setDiagnostics(Object diagnostics) {
        this.diagnostics = diagnostics;
    }

    public Object getTrackPoint() {
        return trackPoint;
    }

    public void setTrackPoint(Object trackPoint) {
        this.trackPoint = trackPoint;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getPois() {
        return pois;
    }

    public void setPois(Object pois) {
        this.pois = pois;
    }

    public Object getLanguage() {
        return language;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }

    public Object getPollutionStatus() {
        return pollutionStatus;
    }

    public void setPollutionStatus(Object pollutionStatus) {
        this.pollutionStatus = pollutionStatus;
    }

    public Object getGroup() {
        return group;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    public Object getChargingStatus() {
        return chargingStatus;
    }

    public void setChargingStatus(Object chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public Object getPlatform() {
        return platform;
    }

    public void setPlatform(Object platform) {
        this.platform = platform;
    }

    public Object getAchievementCode() {
        return achievementCode;
    }

    public void setAchievementCode(Object achievementCode) {
        this.achievementCode = achievementCode;
    }

    /**
     * Ignores serviceResult.error entirely, so a caller that needs the token check must read
     * getServiceResult().getError().getCode() itself.
     */
    @Override
    public boolean isTokenUnavailable() {
        return false;
    }

    /**
     * operationResult defaults to 0 here, not -1 as in ServiceResult, so an absent code reads the
     * same as ServiceResult.RESULT_SUCCESS.
     */
    public static class ServiceResultBean {

        private int operationResult;
        private ErrorBean error;

        public int getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(int operationResult) {
            this.operationResult = operationResult;
        }

        public ErrorBean getError() {
            return error;
        }

        public void setError(ErrorBean error) {
            this.error = error;
        }

        /**
         * code defaults to 0 when never set, and getMessage then looks up a resource named
         * error_0.
         */
        public static class ErrorBean {
            private int code;

            private String message;

            private Object sysPlatformEnum;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            /**
             * Ignores the message field and builds text from code alone; this relies on
             * MyApplication.getInstance() returning the running application.
             */
            public String getMessage() {
                return code2Msg();
            }

            public String getOriginMessage(){
                return message;
            }

            // Resolves the string resource "error_<code>", falling back to a generic message
            private String code2Msg() {
                // getIdentifier searches the app package by name and returns 0 when nothing
                // matches; code 30007, for example, looks up the name error_30007.
                int errCode = MyApplication.getInstance().getResources().getIdentifier("error_" + code, "string", MyApplication.getInstance().getPackageName());
                if (errCode == 0) {
                    // The generic string is formatted with the code as its argument, so the number
                    // still reaches the user.
                    return MyApplication.getInstance().getString(R.string.error_code_unknown, code);
                } else
                    return MyApplication.getInstance().getString(errCode);
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public Object getSysPlatformEnum() {
                return sysPlatformEnum;
            }

            public void setSysPlatformEnum(Object sysPlatformEnum) {
                this.sysPlatformEnum = sysPlatformEnum;
            }
        }
    }
}
