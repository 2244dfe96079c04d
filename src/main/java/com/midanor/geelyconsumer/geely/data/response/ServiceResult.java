/*
 * Carries the outcome of a service call as an integer operation code and an optional Error. Each
 * isX predicate compares the code against one constant. isTokenUnavailable passes the error code
 * to BaseResponse.isInvalidCode, which matches 30007 or 30008. The class is Parcelable, writing
 * the code and then the Error in one fixed order, and many response classes here embed it.
 */
package com.midanor.geelyconsumer.geely.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceResult extends BaseResponse implements Parcelable {
    /**
     * The codes are not contiguous: 7, 10, 13 and 17 have no constant, and RESULT_OTHER_DEVICE
     * (18) is declared after RESULT_ACHIEVEMENT (19).
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_SUBMIT = 1;
    public static final int RESULT_FAILURE = 2;
    public static final int RESULT_SENT_TO_TEM = 3;
    public static final int RESULT_ENGINE_START = 4;
    public static final int RESULT_ENGINE_STOP = 5;
    public static final int RESULT_DIAGNOSTICS_STATUS = 6;
    public static final int RESULT_ACTIVE = 8;
    public static final int RESULT_POI = 9;
    public static final int RESULT_FRIENDS = 11;
    public static final int RESULT_CAR_BIND = 12;
    public static final int RESULT_PM25 = 14;
    public static final int RESULT_UPDATE_STATUS = 15;
    public static final int RESULT_CHARGE = 16;
    public static final int RESULT_ACHIEVEMENT = 19;
    public static final int RESULT_OTHER_DEVICE = 18;

    /**
     * Starts at -1, which matches no constant, so every isX predicate returns false until a code
     * is set.
     */
    private int operationResult = -1;
    private Error error;

    public ServiceResult() {
    }

    public void setOperationResult(int operationResult) {
        this.operationResult = operationResult;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public int getOperationResult() {
        return operationResult;
    }

    public Error getError() {
        return error;
    }

    public boolean isSentToTEM() {
        return operationResult == RESULT_SENT_TO_TEM;
    }

    public boolean isSubmit() {
        return operationResult == RESULT_SUBMIT;
    }

    public boolean isSuccess() {
        return operationResult == RESULT_SUCCESS;
    }

    public boolean isFailure() {
        return operationResult == RESULT_FAILURE;
    }

    public boolean isEngineStart() {
        return operationResult == RESULT_ENGINE_START;
    }

    public boolean isEngineStop() {
        return operationResult == RESULT_ENGINE_STOP;
    }

    public boolean isDiagnostics() {
        return operationResult == RESULT_DIAGNOSTICS_STATUS;
    }

    /**
     * Example: an Error with code 30008 gives true, code 30009 gives false, and a null Error gives
     * false.
     */
    @Override
    public boolean isTokenUnavailable() {
        return error != null && isInvalidCode(error.getCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these two values in the same order, so changing one side alone
     * breaks unparceling; writeParcelable requires Error to be Parcelable or null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.operationResult);
        dest.writeParcelable(this.error, flags);
    }

    protected ServiceResult(Parcel in) {
        this.operationResult = in.readInt();
        this.error = in.readParcelable(Error.class.getClassLoader());
    }

    /**
     * RemoteControlResponse uses readParcelable to find this creator and rebuild its embedded
     * ServiceResult.
     */
    public static final Creator<ServiceResult> CREATOR = new Creator<ServiceResult>() {
        @Override
        public ServiceResult createFromParcel(Parcel source) {
            return new ServiceResult(source);
        }

        @Override
        public ServiceResult[] newArray(int size) {
            return new ServiceResult[size];
        }
    };
}
