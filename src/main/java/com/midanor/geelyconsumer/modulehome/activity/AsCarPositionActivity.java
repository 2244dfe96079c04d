/*
 * Shows a vehicle's position on an AMap map. initView reads the systemOrder extra, creates the
 * map, enables the own-location dot and then requests "redis/getMap" with that order. On success
 * the JSON is parsed into AsGetMapBean, and the camera moves to the returned point at zoom 12 and
 * drops a car marker there. The lifecycle overrides forward onResume, onPause, onSaveInstanceState
 * and onDestroy to the MapView, which needs its onCreate from initAMap first.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.VolleyError;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.modulehome.http.HttpCallback;
import com.midanor.geelyconsumer.common.modulehome.http.HttpRequests;
import com.midanor.geelyconsumer.modulehome.bean.AsGetMapBean;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class AsCarPositionActivity extends BaseActivity {

    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_back)
    ImageView ivBack;

//    定位
    private AMap aMap;
    private MapView mapView_car;
    private MyLocationStyle myLocationStyle;
    private LocationSource.OnLocationChangedListener mListener;
    private Marker marker;
    private CameraUpdate mUpdata;
    @BindView(R.id.load_location)
    LoadingView load_location;

    private LatLonPoint lat_send;
    private LatLonPoint lat_take;
    private String city_name="";

    /**
     * Order identifier from the launching intent and the only request parameter; it may be null if
     * the extra is absent.
     */
    private String systemOrder;

//    定位
    public AMapLocation amapLocation;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private Handler handler = new Handler();
    @Override
    protected int initLayout() {
        return R.layout.activity_as_car_position;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        systemOrder = getIntent().getStringExtra("systemOrder");
        // initAMap must run first: initLoation calls methods on aMap and would throw a
        // NullPointerException while it is still null.
        initAMap(savedInstanceState);
        initLoation();
        initHttpLocation();
    }

    @OnClick({R.id.iv_back,R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
        }
    }

    /*
    * init AMap
    * */
    private void initAMap(Bundle savedInstanceState) {
        mapView_car = (MapView) findViewById(R.id.mapView_car);
        // The MapView has to receive onCreate with the saved state before its map is used; the
        // lifecycle overrides below depend on this.
        mapView_car.onCreate(savedInstanceState);
        // Keeps an existing map instance rather than fetching it again.
        if (aMap == null) {
            aMap = mapView_car.getMap();
        }
    }

    private void initLoation() {
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.BLACK);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        //设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    /*
    * 根据传过来的经纬度画图
    * */
    private void drawingMapByLaLng(double lat, double lon) {
        Log.w("TAG", "lat: " + lat);
        Log.w("TAG", "lon: " + lon);
        final LatLng pos = new LatLng(lat, lon);
        // Arguments are target, zoom 12, tilt 0 and bearing 0, so the view is flat and north-up.
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                pos, 12, 0, 0));
        aMap.moveCamera(mUpdata);
        // Each call adds another marker; the marker field only keeps the most recent one.
        drawMarkerPoint(pos, R.mipmap.car);
    }
    //添加标记点
    public void drawMarkerPoint(LatLng pos,int resourceId){

        marker = aMap.addMarker(new MarkerOptions().position(pos)
                .icon(BitmapDescriptorFactory.fromResource(resourceId))
                .perspective(true)
                .draggable(true));
        // A flat marker lies on the map surface and turns with the map instead of facing the
        // screen.
        marker.setFlat(true);
    }
    private void initHttpLocation() {
        LinkedHashMap<String,Object> params = new LinkedHashMap<>();
        // A missing order is sent as an empty string, so the parameter is always present.
        params.put("systemOrder",systemOrder != null?systemOrder:"");
        HttpRequests.getJsonMap("redis/getMap", "TAG", params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "initHttpLocation--->onSuccess:  " +response);
                // The bean's Y is passed as latitude and X as longitude, e.g. X = 120.1 and Y =
                // 30.2 place the car at lat 30.2, lon 120.1.
                if (response != null) {
                    Gson gson = new Gson();
                    AsGetMapBean responses = gson.fromJson(response.toString(), AsGetMapBean.class);
                    drawingMapByLaLng(responses.getY(),responses.getX());
                }
            }

            @Override
            protected void onError(VolleyError error) {
                // A failure is only logged, so the map keeps showing the own-location dot with no
                // car marker.
                Log.e("TAG", "initHttpLocation--->onFail:  " +error);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the state so the MapView can restore itself through onCreate on recreation.
        mapView_car.onSaveInstanceState (outState );
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState )，
        //实现地图生命周期管理
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView_car.onDestroy();
        // The null check skips the client shutdown when no location client exists.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView_car.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView_car.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
    }
}
