/*
 * Holds a remote-control reply for one vehicle. It carries the VIN, service and session ids, text
 * content, a nullable verify result, a group number, a ServiceResult and a list of PoiResult. The
 * token check is delegated to the ServiceResult. It is Parcelable so it can travel in Intents or
 * Bundles, with writeToParcel and the Parcel constructor handling the eight fields in the same
 * order. PickupResponse and VehicleStateResponse extend it with their own lists.
 */
package com.midanor.geelyconsumer.geely.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RemoteControlResponse extends BaseResponse implements Parcelable {

    protected String vin;
    protected String serviceId;
    protected String sessionId;
    protected String content;
    protected Boolean verifyResult;
    protected int group;
    /**
     * Protected so subclasses share it; both isTokenUnavailable and writeToParcel read it.
     */
    protected ServiceResult serviceResult;
    private List<PoiResult> pois;

    public RemoteControlResponse() {
    }

    public Boolean getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(Boolean verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    public void setServiceResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getVin() {
        return vin;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ServiceResult getServiceResult() {
        return serviceResult;
    }

    public List<PoiResult> getPois() {
        return pois;
    }

    public void setPois(List<PoiResult> pois) {
        this.pois = pois;
    }

    /**
     * False when serviceResult is null; otherwise true only for error codes 30007 or 30008, as
     * ServiceResult decides.
     */
    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, then the Boolean through writeValue so that null survives, then group,
     * the ServiceResult and the typed PoiResult list; the constructor below must mirror this order
     * exactly or every later field reads wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vin);
        dest.writeString(this.serviceId);
        dest.writeString(this.sessionId);
        dest.writeString(this.content);
        dest.writeValue(this.verifyResult);
        dest.writeInt(this.group);
        dest.writeParcelable(this.serviceResult, flags);
        dest.writeTypedList(this.pois);
    }

    protected RemoteControlResponse(Parcel in) {
        this.vin = in.readString();
        this.serviceId = in.readString();
        this.sessionId = in.readString();
        this.content = in.readString();
        // readValue hands back the Boolean or null, matching writeValue, so an unset verify result
        // stays null instead of becoming false.
        this.verifyResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.group = in.readInt();
        this.serviceResult = in.readParcelable(ServiceResult.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.pois = in.createTypedArrayList(PoiResult.CREATOR);
    }

    /**
     * Rebuilds through the protected Parcel constructor, so it always yields a plain
     * RemoteControlResponse.
     */
    public static final Creator<RemoteControlResponse> CREATOR = new Creator<RemoteControlResponse>() {
        @Override
        public RemoteControlResponse createFromParcel(Parcel source) {
            return new RemoteControlResponse(source);
        }

        @Override
        public RemoteControlResponse[] newArray(int size) {
            return new RemoteControlResponse[size];
        }
    };

    /**
     * Not read inside this class; being static but not final, any code can reassign them.
     */
    public static int TAG_ADVERTISE = 1;
    public static int TAG_REMOTE_CONTROL = 2;
    public static int TAG_WARNING = 3;
    public static int TAG_OTHER = 4;
}
