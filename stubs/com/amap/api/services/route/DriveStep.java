// Stand-in for the closed AMap search SDK: one leg of a driveing route.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep implements Parcelable {
    private final Step step;

    DriveStep(Step step) {
        this.step = step;
    }

    public String getInstruction() {
        return step.instruction;
    }

    public String getRoad() {
        return step.road;
    }

    public String getAction() {
        return step.action;
    }

    public float getDistance() {
        return step.distance;
    }

    public List<LatLonPoint> getPolyline() {
        return step.polyline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        step.write(dest);
    }

    public static final Creator<DriveStep> CREATOR = new Creator<DriveStep>() {
        @Override
        public DriveStep createFromParcel(Parcel in) {
            return new DriveStep(Step.read(in));
        }

        @Override
        public DriveStep[] newArray(int size) {
            return new DriveStep[size];
        }
    };
}
