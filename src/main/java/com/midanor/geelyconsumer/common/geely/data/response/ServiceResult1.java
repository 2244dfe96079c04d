/*
 * A looser result shape than ServiceResult: most fields are typed Object, so they hold whatever
 * was assigned and callers must check the type before use. Its nested ServiceResultBean and
 * ErrorBean mirror the operation result and the error. ErrorBean maps its code to localized text
 * the same way Error does. The class is not Parcelable, and its token check is fixed to false.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;

public class ServiceResult1 extends BaseResponse {

    private Object vin;
    private Object serviceId;
    private Object sessionId;
    /**
     * Holds the nested operation result and error; unlike in the other response types, the token
     * check does not consult it.
     */
    private ServiceResultBean serviceResult;
    /**
     * The only top-level field besides serviceResult with a concrete type.
     */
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

    /**
     * The getters return the raw Object as stored, with no conversion.
     */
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

    @Override
    public boolean isTokenUnavailable() {
        // Always false, whatever error the nested bean holds, unlike ServiceResult, which checks
        // codes 30007 and 30008.
        return false;
    }

    /**
     * Mirrors the operation result and error of ServiceResult, but without its predicates or
     * Parcelable support.
     */
    public static class ServiceResultBean {

        /**
         * A plain int defaulting to 0, which equals ServiceResult.RESULT_SUCCESS, unlike the -1
         * default in ServiceResult.
         */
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
         * Error shape with an extra sysPlatformEnum value; its code maps to a localized message
         * through the app resources.
         */
        public static class ErrorBean {
            /**
             * A plain int, so an unset code is 0 and maps to the resource named error_0.
             */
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
             * Returns the resource text for the code rather than the stored message;
             * getOriginMessage returns the stored text.
             */
            public String getMessage() {
                return code2Msg();
            }

            public String getOriginMessage() {
                return message;
            }

            // Looks up the localized "error_<code>" string resource, falling back to a generic message
            private String code2Msg() {
                // Code 16009 looks up a string named error_16009; when getIdentifier returns 0,
                // the generic message is formatted with the code.
                int id = MyApplication.getInstance().getResources().getIdentifier("error_" + code, "string", MyApplication.getInstance().getPackageName());
                if (id == 0) {
                    return MyApplication.getInstance().getString(R.string.error_code_unknown, code);
                }
                return MyApplication.getInstance().getString(id);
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
