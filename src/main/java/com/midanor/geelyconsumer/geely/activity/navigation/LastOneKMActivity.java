/*
 * Shows a static map image of a destination passed in the intent, takes one location fix of the
 * user, and on confirmation plans a walking route between the two points. getMessage starts the
 * screen with a PoiResult. initView sets up RouteSearch and calls getData, which loads the map
 * image and starts location. Location needs a permission check, and a granted request restarts it.
 * onLocationChanged keeps the fix. The OK button checks both points, then walkSearch runs an
 * asynchronous search whose result comes to onWalkRouteSearched. A delayed handler shows a failure
 * toast if no route result has arrived.
 */
package com.midanor.geelyconsumer.geely.activity.navigation;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.response.PoiResult;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.geely.utils.AppInitializer;
import com.midanor.geelyconsumer.geely.utils.PermissionUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 最后一公里
 */
public class LastOneKMActivity extends BaseActivity implements AMapLocationListener, LocationSource, RouteSearch.OnRouteSearchListener {

    /**
     * Intent extra key under which getMessage stores the destination and getData reads it back.
     */
    public static final String KEY_POI_INFO = "key_poi_info";


    @BindView(R.id.sdv_location)
    SimpleDraweeView sdvLocation;

    /**
     * Starts as an empty PoiResult and is replaced only when the intent carries one.
     */
    private PoiResult poiInfo = new PoiResult();
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Request code that onRequestPermissionsResult matches to find the location request.
     */
    private final static int REQUEST_LOCATION = 1323;
    /**
     * Set once the permission dialog has been requested, so later startLocation calls in the same
     * activity instance do not ask again.
     */
    private boolean isAreadyRequest = false;


    @Override
    protected int initLayout() {
        return R.layout.gl_activity_last_onekm;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        AppInitializer.init(this);
        // The listener is registered here so that results of walkSearch come back to
        // onWalkRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        getData();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Without permission it asks at most once and returns. Location then starts from
        // onRequestPermissionsResult once the coarse permission is granted.
        if (PermissionUtils.lacksLocationPermission(this)) {
            if (!isAreadyRequest) {
                tryRequestLocation();
            }
            return;
        }
        // Client and option are created once and reused; the option is applied again on every
        // call.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
        }
        mLocationOption.setOnceLocation(true);//仅定位一次
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private void tryRequestLocation() {
        // Below API 23 nothing is requested, so location is not started from this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestLocationPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // permissions and grantResults are parallel arrays. Only a granted
            // ACCESS_COARSE_LOCATION starts location.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        startLocation();
                    }
                }
            }
        }
    }

    @TargetApi(23)
    private void requestLocationPermission() {
        isAreadyRequest = true;
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    /**
     * Static launcher that stores the destination in the intent as a Parcelable.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
     */
    public static void getMessage(Context context, PoiResult poi) {
        Intent intent = new Intent(context, LastOneKMActivity.class);
        intent.putExtra(KEY_POI_INFO, (android.os.Parcelable) poi);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void getData() {
        // With no destination extra, the map stays blank and location never starts, so the OK
        // button later fails its coordinate check.
        if (getIntent() == null || getIntent().getParcelableExtra(KEY_POI_INFO) == null) {
            return;
        }
        poiInfo = getIntent().getParcelableExtra(KEY_POI_INFO);
        if (poiInfo == null) {
            return;
        }
        sdvLocation.setImageURI(AMapUtils.buildStaticMapUrl(poiInfo.getLatitude(), poiInfo.getLongitude()));
        startLocation();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-shot request and releases the client. Nulling the field makes any later
        // startLocation build a new client.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private AMapLocation selfLocation = null;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Keeps the latest fix, which the OK button checks and which becomes the start point
        // handed to walk navigation.
        selfLocation = aMapLocation;
    }

    /*路径规划 */
    private RouteSearch routeSearch = null;
    /**
     * Set when a walk route succeeds. The delayed check in showHandlerLoading reads it to decide
     * whether to show the failure toast.
     */
    private boolean isRouteResult = false;

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // On a successful walk route result, this opens WalkNavigationActivity and closes the current screen.
        dissMissDialog();
        // i is the search result code. A failure code or a result with no paths returns after the
        // dialog is closed, and the delayed toast then reports the failure.
        if (i != AMapException.CODE_AMAP_SUCCESS || walkRouteResult == null
                || walkRouteResult.getPaths() == null || walkRouteResult.getPaths().isEmpty()) {
            return;
        }
        isRouteResult = true;
        Intent intent = new Intent(this, WalkNavigationActivity.class);
        // Both extras are NaviLatLng values built from the destination and from the last fix.
        intent.putExtra("key_end_latlng", new NaviLatLng(poiInfo.getLatitude(), poiInfo.getLongitude()));
        intent.putExtra("key_start_latlng", new NaviLatLng(selfLocation.getLatitude(), selfLocation.getLongitude()));
        startActivity(intent);
        finish();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    /**
     * 路线规划
     */
    private void walkSearch(LatLonPoint startPoint, LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
        // The search is asynchronous; its result arrives in onWalkRouteSearched.
        routeSearch.calculateWalkRouteAsyn(query);
        showHandlerLoading();
    }

    private void showHandlerLoading() {
        showLoadDialog();
        // After 3000 ms the dialog is closed whatever has happened, and the toast is shown unless
        // a route result has set isRouteResult. Example: a failed search closes the dialog at once
        // in onWalkRouteSearched, and the toast appears when the 3 s have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dissMissDialog();
                if (!isRouteResult) {
                    showCenterToast(getString(R.string.path_planning_failed));
                }
            }
        }, 3000);
    }

    @OnClick({R.id.btn_ignore, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ignore:
                finish();
                break;
            case R.id.btn_ok:
                // Needs a fix and a destination whose coordinates are all above zero. A null fix,
                // or any coordinate of 0.0 or below in either point, shows the failure toast
                // instead of searching.
                if (!(selfLocation != null && selfLocation.getLatitude() > 0 && selfLocation.getLongitude() > 0
                        && poiInfo != null && poiInfo.getLatitude() > 0 && poiInfo.getLongitude() > 0)) {
                    showCenterToast(getString(R.string.path_planning_failed));
                    return;
                }
                walkSearch(new LatLonPoint(selfLocation.getLatitude(), selfLocation.getLongitude()),
                        new LatLonPoint(poiInfo.getLatitude(), poiInfo.getLongitude()));
                break;
        }
    }
}
