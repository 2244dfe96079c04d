// Stand-in for the closed AMap search SDK: a driving route, its strategy label and its steps.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.List;

public class DrivePath extends Path {
    private final String strategy;
    private final List<DriveStep> steps;

    DrivePath(float distance, long duration, String strategy, List<DriveStep> steps) {
        super(distance, duration);
        this.strategy = strategy;
        this.steps = steps;
    }

    public String getStrategy() {
        return strategy;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(strategy);
        dest.writeTypedList(steps);
    }

    public static final Creator<DrivePath> CREATOR = new Creator<DrivePath>() {
        @Override
        public DrivePath createFromParcel(Parcel in) {
            float distance = in.readFloat();
            long duration = in.readLong();
            String strategy = in.readString();
            return new DrivePath(distance, duration, strategy, in.createTypedArrayList(DriveStep.CREATOR));
        }

        @Override
        public DrivePath[] newArray(int size) {
            return new DrivePath[size];
        }
    };
}
