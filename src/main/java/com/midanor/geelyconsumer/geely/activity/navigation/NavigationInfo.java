/*
 * Parcelable carrier for a route request: start and end NaviLatLng plus a strategy string.
 * writeToParcel writes start, end and strategy in that order, and CREATOR's readFromParcel reads
 * them back in the same order, so the two must always change together.
 */
package com.midanor.geelyconsumer.geely.activity.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.navi.model.NaviLatLng;

/**
 * 路径规划入参
 */

public class NavigationInfo implements Parcelable {
    private NaviLatLng startLng = null;
    private NaviLatLng endLng = null;
    private String strategy = "";

    public NavigationInfo(NaviLatLng startLng, NaviLatLng endLng, String strategy) {
        this.startLng = startLng;
        this.endLng = endLng;
        this.strategy = strategy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags) {
        in.writeParcelable(startLng, flags);
        in.writeParcelable(endLng, flags);
        in.writeString(strategy);
    }

    /**
     * Parcelable requires a public static field named CREATOR for the framework to rebuild
     * instances from a Parcel.
     */
    public static final Creator<NavigationInfo> CREATOR = new Creator<NavigationInfo>() {

        @Override
        public NavigationInfo[] newArray(int arg0) {
            return new NavigationInfo[arg0];
        }

        @Override
        public NavigationInfo createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        private NavigationInfo readFromParcel(Parcel in) {
            // NaviLatLng's class loader is needed to unmarshal the nested Parcelable. A null
            // written by writeParcelable reads back as null.
            NaviLatLng startLng = in.readParcelable(NaviLatLng.class.getClassLoader());
            NaviLatLng endLng = in.readParcelable(NaviLatLng.class.getClassLoader());
            String strategy = in.readString();
            return new NavigationInfo(startLng, endLng, strategy);
        }
    };


    public NaviLatLng getStartLng() {
        return startLng;
    }

    public NaviLatLng getEndLng() {
        return endLng;
    }

    public String getStrategy() {
        return strategy;
    }
}
