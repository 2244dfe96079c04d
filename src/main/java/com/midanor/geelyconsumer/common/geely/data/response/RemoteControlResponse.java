/*
 * Response carrying a vin, service and session ids, text content, a verify flag, a group number,
 * POI results and the service result. It is Parcelable, so the whole object, including its nested
 * ServiceResult and POI list, can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. Subclasses add their own lists on
 * top of these fields.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RemoteControlResponse extends BaseResponse implements Parcelable {
    public static int TAG_ADVERTISE = 1;
    public static int TAG_REMOTE_CONTROL = 2;
    public static int TAG_WARNING = 3;
    public static int TAG_OTHER = 4;

    protected String vin;
    protected String serviceId;
    protected String sessionId;
    protected ServiceResult serviceResult;
    protected String content;
    protected Boolean verifyResult;
    protected int group;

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

    private List<PoiResult> pois;

    public List<PoiResult> getPois() {
        return pois;
    }

    public void setPois(List<PoiResult> pois) {
        this.pois = pois;
    }

    @Override
    public boolean isTokenUnavailable() {
        // Delegates to the nested service result; a null one means no token failure.
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vin);
        dest.writeString(this.serviceId);
        dest.writeString(this.sessionId);
        dest.writeString(this.content);
        // writeValue keeps a null Boolean as null, which a plain writeInt could not do; readValue
        // restores it.
        dest.writeValue(this.verifyResult);
        dest.writeInt(this.group);
        // The service result may be null; it is read back with ServiceResult's class loader.
        dest.writeParcelable(this.serviceResult, flags);
        // A null list is written as length -1, and createTypedArrayList then yields null again.
        dest.writeTypedList(this.pois);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any mismatch shifts every
     * later value.
     */
    protected RemoteControlResponse(Parcel in) {
        this.vin = in.readString();
        this.serviceId = in.readString();
        this.sessionId = in.readString();
        this.content = in.readString();
        this.verifyResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.group = in.readInt();
        this.serviceResult = in.readParcelable(ServiceResult.class.getClassLoader());
        this.pois = in.createTypedArrayList(PoiResult.CREATOR);
    }

    public static final Parcelable.Creator<RemoteControlResponse> CREATOR = new Parcelable.Creator<RemoteControlResponse>() {
        @Override
        public RemoteControlResponse createFromParcel(Parcel source) {
            return new RemoteControlResponse(source);
        }

        @Override
        public RemoteControlResponse[] newArray(int size) {
            return new RemoteControlResponse[size];
        }
    };
}
