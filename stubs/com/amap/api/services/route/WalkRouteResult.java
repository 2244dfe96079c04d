// Stand-in for the closed AMap search SDK: the walking routes planned for a query.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult extends RouteResult {
    private final RouteSearch.WalkRouteQuery walkQuery;
    private final List<WalkPath> paths;

    WalkRouteResult(LatLonPoint start, LatLonPoint target, RouteSearch.WalkRouteQuery walkQuery,
                    List<WalkPath> paths) {
        super(start, target);
        this.walkQuery = walkQuery;
        this.paths = new ArrayList<>(paths);
    }

    private WalkRouteResult(Parcel in) {
        super(in);
        walkQuery = in.readParcelable(RouteSearch.WalkRouteQuery.class.getClassLoader());
        paths = in.createTypedArrayList(WalkPath.CREATOR);
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public RouteSearch.WalkRouteQuery getWalkQuery() {
        return walkQuery;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(walkQuery, flags);
        dest.writeTypedList(paths);
    }

    public static final Creator<WalkRouteResult> CREATOR = new Creator<WalkRouteResult>() {
        @Override
        public WalkRouteResult createFromParcel(Parcel in) {
            return new WalkRouteResult(in);
        }

        @Override
        public WalkRouteResult[] newArray(int size) {
            return new WalkRouteResult[size];
        }
    };
}
