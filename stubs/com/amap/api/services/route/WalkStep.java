// Stand-in for the closed AMap search SDK: one leg of a walking route.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep implements Parcelable {
    private final Step step;

    WalkStep(Step step) {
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

    public static final Creator<WalkStep> CREATOR = new Creator<WalkStep>() {
        @Override
        public WalkStep createFromParcel(Parcel in) {
            return new WalkStep(Step.read(in));
        }

        @Override
        public WalkStep[] newArray(int size) {
            return new WalkStep[size];
        }
    };
}
