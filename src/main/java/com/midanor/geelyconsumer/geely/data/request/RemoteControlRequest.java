/*
 * Describes a remote vehicle command: a service id from the SERVICE_ID_* constants, user, pin,
 * session, a command verb, optional parameters and scheduling. It can be passed through a Parcel.
 * The public constructor stamps the current time, sets creator "tc" and attaches an empty
 * OperationScheduling, and command starts as "start". setStopCommand switches the command to
 * "stop" and returns this for chaining. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.midanor.geelyconsumer.geely.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteControlRequest extends BaseRequest implements Parcelable {

    private String serviceIdStr;
    private String serviceId;
    private String userId;
    private String timestamp;
    private String creator;
    private String pin;
    private String sessionId;
    /**
     * "start" is only the initial value for the public constructor; the Parcel constructor
     * overwrites it with whatever was written.
     */
    private String command = "start";

    /**
     * Boxed Boolean so it can stay null; it is written with writeValue for that reason.
     */
    private Boolean latest;
    private List<ServiceParameter> serviceParameters;
    private OperationScheduling operationScheduling;

    /**
     * Reads fields in exactly the order writeToParcel writes them: eight strings, latest,
     * operationScheduling, then the parameter list. A null list written by writeTypedList comes
     * back as null here.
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
        latest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        operationScheduling = in.readParcelable(OperationScheduling.class.getClassLoader());
        serviceParameters = in.createTypedArrayList(ServiceParameter.CREATOR);
    }

    /**
     * CLASS retention keeps this marker in the class file but hides it from runtime reflection; it
     * only tags strings meant to be one of the SERVICE_ID_* codes.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ServiceId {}

    public static final String SERVICE_ID_DIA = "DIA"; // Driver Identify Auth 身份认证
    public static final String SERVICE_ID_RHL = "RHL"; // Remote Horn & Light 远程喇叭闪灯
    public static final String SERVICE_ID_RTL = "RTL"; // Remote Tailgate 远程尾门（启动）
    public static final String SERVICE_ID_REC = "REC"; // Remote Engine Control 远程启动（启动）
    public static final String SERVICE_ID_RPC = "RPC"; // Remote Parameter Control 远程修改VCU设置
    public static final String SERVICE_ID_RCC = "RCC"; // Remote Climate Control 远程空调
    public static final String SERVICE_ID_RES = "RES"; // Remote Engine Stop 远程熄火
    public static final String SERVICE_ID_RSH = "RSH"; // Remote Seat Heat 远程座椅加热
    public static final String SERVICE_ID_RTU = "RTU"; // Remote Tailgate & Unlock
    public static final String SERVICE_ID_RDU = "RDU"; // Remote Defrost & Unlock 远程除霜
    public static final String SERVICE_ID_RWS = "RWS"; // Remote Window Shield 远程车窗
    public static final String SERVICE_ID_RCE = "RCE"; // Remote Charge Esimation 远程打开空调用电电量检测
    public static final String SERVICE_ID_JOU = "JOU"; // Journey 行程
    public static final String SERVICE_ID_RDL = "RDL"; // Remote Door Lock 远程接口进行车门的锁止，开锁
    public static final String SERVICE_ID_MRS = "MRS"; // Mileage Reset System 远程里程管理（复位）（开启）
    public static final String SERVICE_PICK_UP = "PICKUPFRIEND"; // PICKUPFRIEND 接人

    public static final Creator<RemoteControlRequest> CREATOR = new Creator<RemoteControlRequest>() {
        @Override
        public RemoteControlRequest createFromParcel(Parcel source) {
            return new RemoteControlRequest(source);
        }

        @Override
        public RemoteControlRequest[] newArray(int size) {
            return new RemoteControlRequest[size];
        }
    };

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

    /**
     * Timestamp is epoch milliseconds as text; for example, a clock reading of 1000 ms gives
     * "1000". userId, pin, sessionId and serviceParameters stay null until set.
     */
    public RemoteControlRequest(@ServiceId String ServiceId) {
        timestamp = String.valueOf(new Date().getTime());
        serviceId = ServiceId;
        creator = "tc";
        operationScheduling = new OperationScheduling();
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

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this request.
     */
    public void setServiceParameters(List<ServiceParameter> serviceParameters) {
        this.serviceParameters = serviceParameters;
    }

    /**
     * Replaces any existing list with a new one-element list; passing null gives a list holding
     * one null.
     */
    public void setServiceParameters(ServiceParameter serviceParameter) {
        List<ServiceParameter> list = new ArrayList<>();
        list.add(serviceParameter);
        this.serviceParameters = list;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Returns this so a stop request can be built in one expression, e.g. new
     * RemoteControlRequest(SERVICE_ID_RES).setStopCommand().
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
        dest.writeString(this.serviceIdStr);
        dest.writeString(this.serviceId);
        dest.writeString(this.userId);
        dest.writeString(this.timestamp);
        dest.writeString(this.creator);
        dest.writeString(this.pin);
        dest.writeString(this.sessionId);
        dest.writeString(this.command);
        dest.writeValue(this.latest);
        // writeParcelable records the class name before the content, so the reader can find
        // OperationScheduling's CREATOR; a null scheduling reads back as null.
        dest.writeParcelable(this.operationScheduling, flags);
        // writeTypedList writes the size and then each element without class names, matching
        // createTypedArrayList(ServiceParameter.CREATOR) on the read side.
        dest.writeTypedList(this.serviceParameters);
    }

}
