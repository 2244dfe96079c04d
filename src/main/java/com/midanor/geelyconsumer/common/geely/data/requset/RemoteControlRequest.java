/*
 * Models a remote vehicle command: a service id, a start or stop command, an optional PIN, session
 * id and scheduling, and a list of key/value service parameters. Callers build it with a service
 * id, which stamps the creation time and fills defaults, then set the rest through setters. It
 * implements Parcelable so Android Parcels can carry it. writeToParcel and the Parcel constructor
 * must handle the same eleven fields in the same order, and CREATOR connects the two.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteControlRequest extends BaseRequest implements Parcelable {

    @Retention(RetentionPolicy.CLASS)
    public @interface ServiceId {

    }

    /**
     * Service id strings meant to be passed to the public constructor. The ServiceId annotation
     * marks where they are expected but does not check them at compile time or at runtime.
     */
    public static final String SERVICE_ID_DIA = "DIA";
    public static final String SERVICE_ID_MRS = "MRS";
    public static final String SERVICE_ID_RCC = "RCC";
    public static final String SERVICE_ID_RCE = "RCE";
    public static final String SERVICE_ID_RDL = "RDL";
    public static final String SERVICE_ID_RDU = "RDU";
    public static final String SERVICE_ID_REC = "REC";
    public static final String SERVICE_ID_RES = "RES";
    public static final String SERVICE_ID_RHL = "RHL";
    public static final String SERVICE_ID_RPC = "RPC";
    public static final String SERVICE_ID_RSH = "RSH";
    public static final String SERVICE_ID_RTL = "RTL";
    public static final String SERVICE_ID_RTU = "RTU";
    public static final String SERVICE_ID_RWS = "RWS";
    public static final String SERVICE_ID_JOU = "JOU";

    public static final String SERVICE_PICK_UP = "PICKUPFRIEND";

    private String pin;
    private String sessionId;
    /**
     * Every new request starts as "start". setStopCommand or setCommand changes it.
     */
    private String command = "start";
    /**
     * This is a boxed Boolean so it can be null, meaning unset. Parceling keeps it that way
     * because writeValue and readValue both accept null.
     */
    private Boolean latest;
    private OperationScheduling operationScheduling;

    private String serviceIdStr;
    private String serviceId;
    private String userId;
    private String timestamp;
    private String creator;
    private List<ServiceParameter> serviceParameters;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added, moved
     * or removed on one side only, every later field reads the wrong data.
     */
    protected RemoteControlRequest(Parcel in) {
        serviceIdStr = in.readString();
        serviceId = in.readString();
        userId = in.readString();
        timestamp = in.readString();
        creator = in.readString();
        pin = in.readString();
        sessionId = in.readString();
        command = in.readString();
        // readValue returns an Object, so a cast is needed. A null written by writeValue comes
        // back as null.
        latest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        operationScheduling = in.readParcelable(OperationScheduling.class.getClassLoader());
        // Rebuilds the list with ServiceParameter.CREATOR. If writeTypedList was given a null
        // list, this returns null rather than an empty list.
        serviceParameters = in.createTypedArrayList(ServiceParameter.CREATOR);
    }

    /**
     * Sets the timestamp to the current epoch time in milliseconds as a decimal string. It also
     * sets creator to "tc" and gives the request a fresh OperationScheduling, so
     * getOperationScheduling is non-null until someone overrides it. userId, pin, sessionId,
     * latest and serviceParameters stay null until they are set.
     */
    public RemoteControlRequest(@ServiceId String serviceIdAnno) {
        this.timestamp = String.valueOf(new Date().getTime());
        this.serviceId = serviceIdAnno;
        this.creator = "tc";
        this.operationScheduling = new OperationScheduling();
    }

    @ServiceId
    private String getServiceIdStr() {
        return serviceIdStr;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Boolean isLatest() {
        return latest;
    }

    public void setLatest(Boolean latest) {
        this.latest = latest;
    }

    public OperationScheduling getOperationScheduling() {
        return operationScheduling;
    }

    public void setOperationScheduling(OperationScheduling operationScheduling) {
        this.operationScheduling = operationScheduling;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setServiceParameters(List<ServiceParameter> serviceParameters) {
        this.serviceParameters = serviceParameters;
    }

    /**
     * Convenience overload for a single parameter. It replaces any existing list with a new
     * one-element ArrayList. For example, passing new ServiceParameter(PARAMETER_KEY.RHL,
     * PARAMETER_VALUE.HORN) leaves exactly one parameter with key "rhl" and value "horn".
     */
    public void setServiceParameters(ServiceParameter serviceParameters) {
        List<ServiceParameter> list = new ArrayList<>();
        list.add(serviceParameters);
        this.serviceParameters = list;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Returns this same instance so the call can be chained right after the constructor, for
     * example new RemoteControlRequest(SERVICE_ID_RHL).setStopCommand().
     */
    public RemoteControlRequest setStopCommand() {
        this.command = "stop";
        return this;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCreator() {
        return creator;
    }

    public List<ServiceParameter> getServiceParameters() {
        return serviceParameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceIdStr);
        dest.writeString(serviceId);
        dest.writeString(userId);
        dest.writeString(timestamp);
        dest.writeString(creator);
        dest.writeString(pin);
        dest.writeString(sessionId);
        dest.writeString(command);
        dest.writeValue(latest);
        // A null operationScheduling is written as a null marker, and readParcelable reads it back
        // as null.
        dest.writeParcelable(operationScheduling, flags);
        // Parcel writes a null list as a length of -1, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(serviceParameters);
    }

    /**
     * Android's Parcel machinery uses this to rebuild instances and arrays when the object is
     * unparceled.
     */
    public static final Creator<RemoteControlRequest> CREATOR = new Creator<RemoteControlRequest>() {
        @Override
        public RemoteControlRequest createFromParcel(Parcel in) {
            return new RemoteControlRequest(in);
        }

        @Override
        public RemoteControlRequest[] newArray(int size) {
            return new RemoteControlRequest[size];
        }
    };
}
