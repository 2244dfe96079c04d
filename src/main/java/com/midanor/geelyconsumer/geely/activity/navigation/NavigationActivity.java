/*
 * Reads two points through getPoints, which can be overridden, turns them into unnamed map places
 * and opens the map SDK's route page with this activity as its callback, using the travel mode
 * from getNaviType. Missing points, a failed route calculation and a failed navigation start all
 * end in the same toast-and-close path. Reaching the destination just closes, and the remaining
 * callbacks are left empty.
 */
package com.midanor.geelyconsumer.geely.activity.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.midanor.geelyconsumer.R;

/**
 * Driving navigation from the route summary: hands the start and end of key_navigation_info to the
 * map SDK's navigation page, and closes when the route cannot be planned or the trip ends.
 */
public class NavigationActivity extends Activity implements INaviInfoCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NaviLatLng[] points = getPoints();
        // getPoints must return at least two entries; a null array or a null start or end goes
        // straight to the failure path instead of opening navigation.
        if (points == null || points[0] == null || points[1] == null) {
            onCalculateRouteFailure(-1);
            return;
        }
        // The null middle argument means no via point.
        AmapNaviParams params = new AmapNaviParams(toPoi(points[0]), null, toPoi(points[1]), getNaviType(), AmapPageType.NAVI);
        AmapNaviPage.getInstance().showRouteActivity(this, params, this);
    }

    /** Start and end of the trip. */
    protected NaviLatLng[] getPoints() {
        NavigationInfo info = getIntent().getParcelableExtra("key_navigation_info");
        return info == null ? null : new NaviLatLng[]{info.getStartLng(), info.getEndLng()};
    }

    protected AmapNaviType getNaviType() {
        return AmapNaviType.DRIVER;
    }

    private static Poi toPoi(NaviLatLng point) {
        // Names are left empty and only the coordinates are used. point must not be null, which
        // onCreate checks first.
        return new Poi("", new LatLng(point.getLatitude(), point.getLongitude()), "");
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        Toast.makeText(this, R.string.gl_route_failed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onArriveDestination(boolean isEmulator) {
        finish();
    }

    @Override
    public void onInitNaviFailure() {
        onCalculateRouteFailure(-1);
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onStopSpeaking() {
    }
}
