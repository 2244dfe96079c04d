// Stand-in for the closed AMap navigation SDK: its navigation component. Turn-by-turn guidance
// needs the maker's engine, road data and a device's position, which are not rebuilt. The
// stand-in plans the straight line from the start to the end and, on the main thread, reports the
// route as calculated (route id 1) when both ends have a point, or a failure (code 2) when not.
// It shows no screen; the ends of the route asked for last are kept, for the tests to read
// (routeShownForTests; the app never calls it).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private static Poi[] shown;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** The start and end of the route page asked for last; null before any. */
    public static Poi[] routeShownForTests() {
        return shown;
    }

    public void showRouteActivity(Context context, final AmapNaviParams params, final INaviInfoCallback callback) {
        shown = new Poi[]{params.start, params.end};
        if (callback == null) {
            return;
        }
        final boolean routable = params.start != null && params.start.getCoordinate() != null
                && params.end != null && params.end.getCoordinate() != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (routable) {
                    callback.onCalculateRouteSuccess(new int[]{1});
                } else {
                    callback.onCalculateRouteFailure(2);
                }
            }
        });
    }
}
