// Stand-in for the closed AMap search SDK: one leg of a route (what to do, on which road, how far,
// how long, along which points). Driving and walking steps share it.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

class Step {
    final String instruction;
    final String road;
    final String action;
    final float distance;
    final long duration;
    final List<LatLonPoint> polyline;

    Step(String instruction, String road, String action, float distance, long duration, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.road = road;
        this.action = action;
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    Step(Step other) {
        this(other.instruction, other.road, other.action, other.distance, other.duration, other.polyline);
    }

    void write(Parcel dest) {
        dest.writeString(instruction);
        dest.writeString(road);
        dest.writeString(action);
        dest.writeFloat(distance);
        dest.writeLong(duration);
        dest.writeTypedList(polyline);
    }

    static Step read(Parcel in) {
        return new Step(in.readString(), in.readString(), in.readString(), in.readFloat(), in.readLong(),
                in.createTypedArrayList(LatLonPoint.CREATOR));
    }
}
