/*
 * Holds a named point as name, latitude and longitude. It can pass between Android components as a
 * Parcelable or be serialized through Serializable. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A place carried in a push: its name ("friend" or a VIN) and where it is.
 */
public class PoiResult implements Parcelable, Serializable {
    private String name;
    private double latitude;
    private double longitude;

    /**
     * Builds an empty point that is filled through the setters.
     */
    public PoiResult() {
    }

    protected PoiResult(Parcel in) {
        // Reads in exactly the order writeToParcel writes: the string first, then latitude, then
        // longitude. Adding a field means changing both places the same way.
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<PoiResult> CREATOR = new Creator<PoiResult>() {
        @Override
        public PoiResult createFromParcel(Parcel in) {
            return new PoiResult(in);
        }

        @Override
        public PoiResult[] newArray(int size) {
            return new PoiResult[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
