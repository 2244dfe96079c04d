// Stand-in for the closed AMap search SDK: the driving routes planned for a query. A taxi fare
// needs the city's tariff, which the stand-in does not hold: it is 0.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult extends RouteResult {
    private final RouteSearch.DriveRouteQuery driveQuery;
    private final List<DrivePath> paths;

    DriveRouteResult(LatLonPoint start, LatLonPoint target, RouteSearch.DriveRouteQuery driveQuery,
                     List<DrivePath> paths) {
        super(start, target);
        this.driveQuery = driveQuery;
        this.paths = new ArrayList<>(paths);
    }

    private DriveRouteResult(Parcel in) {
        super(in);
        driveQuery = in.readParcelable(RouteSearch.DriveRouteQuery.class.getClassLoader());
        paths = in.createTypedArrayList(DrivePath.CREATOR);
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return driveQuery;
    }

    public float getTaxiCost() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(driveQuery, flags);
        dest.writeTypedList(paths);
    }

    public static final Creator<DriveRouteResult> CREATOR = new Creator<DriveRouteResult>() {
        @Override
        public DriveRouteResult createFromParcel(Parcel in) {
            return new DriveRouteResult(in);
        }

        @Override
        public DriveRouteResult[] newArray(int size) {
            return new DriveRouteResult[size];
        }
    };
}
