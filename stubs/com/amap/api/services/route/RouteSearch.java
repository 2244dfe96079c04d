// Stand-in for the closed AMap search SDK: route planning. Real routes need the maker's road
// data and servers; the stand-in computes the straight-line route from the query: one path
// through the start, the points to pass and the end, one step per leg, its length the sum of the
// great-circle legs and its time that length at DRIVE_SPEED or WALK_SPEED. The answer comes on the
// main thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Metres a second: 40 km/h driving, 4.5 km/h walking. */
    static final double DRIVE_SPEED = 40 / 3.6;
    static final double WALK_SPEED = 4.5 / 3.6;
    private static final int DRIVING_SAVE_MONEY = 1;
    private static final int DRIVING_SHORT_DISTANCE = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo implements Parcelable {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(from, flags);
            dest.writeParcelable(to, flags);
        }

        public static final Creator<FromAndTo> CREATOR = new Creator<FromAndTo>() {
            @Override
            public FromAndTo createFromParcel(Parcel in) {
                ClassLoader loader = LatLonPoint.class.getClassLoader();
                return new FromAndTo(in.<LatLonPoint>readParcelable(loader), in.<LatLonPoint>readParcelable(loader));
            }

            @Override
            public FromAndTo[] newArray(int size) {
                return new FromAndTo[size];
            }
        };
    }

    public static class DriveRouteQuery implements Parcelable {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /** avoidPolygons and avoidRoad are taken but a straight line avoids nothing. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints == null ? new ArrayList<LatLonPoint>() : new ArrayList<>(passedByPoints);
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(fromAndTo, flags);
            dest.writeInt(mode);
            dest.writeTypedList(passedByPoints);
        }

        public static final Creator<DriveRouteQuery> CREATOR = new Creator<DriveRouteQuery>() {
            @Override
            public DriveRouteQuery createFromParcel(Parcel in) {
                FromAndTo fromAndTo = in.readParcelable(FromAndTo.class.getClassLoader());
                int mode = in.readInt();
                return new DriveRouteQuery(fromAndTo, mode, in.createTypedArrayList(LatLonPoint.CREATOR), null, null);
            }

            @Override
            public DriveRouteQuery[] newArray(int size) {
                return new DriveRouteQuery[size];
            }
        };
    }

    public static class WalkRouteQuery implements Parcelable {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(fromAndTo, flags);
            dest.writeInt(mode);
        }

        public static final Creator<WalkRouteQuery> CREATOR = new Creator<WalkRouteQuery>() {
            @Override
            public WalkRouteQuery createFromParcel(Parcel in) {
                FromAndTo fromAndTo = in.readParcelable(FromAndTo.class.getClassLoader());
                return new WalkRouteQuery(fromAndTo, in.readInt());
            }

            @Override
            public WalkRouteQuery[] newArray(int size) {
                return new WalkRouteQuery[size];
            }
        };
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private DriveRouteResult calculateDriveRoute(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.fromAndTo.getFrom());
        points.addAll(query.passedByPoints);
        points.add(query.fromAndTo.getTo());
        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            float leg = (float) StandInPlaces.distance(points.get(i - 1), points.get(i));
            steps.add(new DriveStep(step(points.get(i - 1), points.get(i), leg, DRIVE_SPEED, "行驶")));
            distance += leg;
        }
        DrivePath path = new DrivePath(distance, duration(distance, DRIVE_SPEED), strategy(query.mode), steps);
        return new DriveRouteResult(query.fromAndTo.getFrom(), query.fromAndTo.getTo(), query,
                Collections.singletonList(path));
    }

    /**
     * The straight-line route is worked out at once on the calling thread, and only the listener
     * call is posted to the main thread. The SDK does its route planning away from the calling
     * thread.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result = calculateDriveRoute(query);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private WalkRouteResult calculateWalkRoute(WalkRouteQuery query) {
        LatLonPoint from = query.fromAndTo.getFrom();
        LatLonPoint to = query.fromAndTo.getTo();
        float distance = (float) StandInPlaces.distance(from, to);
        WalkPath path = new WalkPath(distance, duration(distance, WALK_SPEED),
                Collections.singletonList(new WalkStep(step(from, to, distance, WALK_SPEED, "步行"))));
        return new WalkRouteResult(from, to, query, Collections.singletonList(path));
    }

    /**
     * As with driving, the walking route is computed on the calling thread and only the answer is
     * posted. The SDK plans it away from the calling thread.
     */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final WalkRouteResult result = calculateWalkRoute(query);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /** The label of a driving mode, as the route screens show it. */
    static String strategy(int mode) {
        switch (mode) {
            case DRIVING_SAVE_MONEY:
                return "费用最少";
            case DRIVING_SHORT_DISTANCE:
                return "距离最短";
            default:
                return "速度最快";
        }
    }

    private static long duration(float distance, double speed) {
        return Math.round(distance / speed);
    }

    private static Step step(LatLonPoint from, LatLonPoint to, float distance, double speed, String verb) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(from);
        line.add(to);
        return new Step(verb + Math.round(distance) + "米", "", "直行", distance, duration(distance, speed), line);
    }
}
