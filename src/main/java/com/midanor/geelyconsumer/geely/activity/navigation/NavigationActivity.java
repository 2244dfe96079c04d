package com.midanor.geelyconsumer.geely.activity.navigation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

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
import com.midanor.geelyconsumer.common.base.BaseActivity;

/**
 * Turn-by-turn driving guidance for the route picked in RouteFragment (extra key_navigation_info):
 * hands the start and end to the AMap navigation component and shows what it reports.
 */
public class NavigationActivity extends BaseActivity implements INaviInfoCallback {
    public static final String KEY_NAVIGATION_INFO = "key_navigation_info";

    private TextView tvNaviText;

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_navigation;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        tvNaviText = (TextView) findViewById(R.id.tv_navi_text);
        startFromIntent();
    }

    protected void startFromIntent() {
        NavigationInfo info = getIntent().getParcelableExtra(KEY_NAVIGATION_INFO);
        startNavigation(info == null ? null : info.getStartLng(), info == null ? null : info.getEndLng(),
                AmapNaviType.DRIVER);
    }

    protected void startNavigation(NaviLatLng start, NaviLatLng end, AmapNaviType type) {
        tvNaviText.setText(R.string.navi_calculating);
        AmapNaviParams params = new AmapNaviParams(toPoi(getString(R.string.navi_my_location), start), null,
                toPoi("", end), type, AmapPageType.NAVI);
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, this);
    }

    private static Poi toPoi(String name, NaviLatLng point) {
        return new Poi(name, point == null ? null : new LatLng(point.getLatitude(), point.getLongitude()), "");
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        tvNaviText.setText(R.string.navi_started);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        showCenterToast(getString(R.string.navi_route_failed));
        finish();
    }

    @Override
    public void onInitNaviFailure() {
        showCenterToast(getString(R.string.navi_route_failed));
        finish();
    }

    @Override
    public void onGetNavigationText(String text) {
        tvNaviText.setText(text);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination(boolean isEmulator) {
        finish();
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onStopSpeaking() {
    }
}
