/*
 * Shows dealers on an AMap map with a horizontal card list beneath it, with one dealer selected.
 * The host must be AsSelectStoreActivity: its dealer list is shared by reference, and its
 * position_cur picks the first selection. initStore redraws everything for one position. It passes
 * the position to the adapter, clears the map, centres the camera on the selected dealer with an
 * info-window marker, and draws plain markers for the rest. Tapping a card or calling
 * setAsDealerListBeanList runs it again, and the lifecycle callbacks are forwarded to the MapView.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsSelectStoreActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsRecyclerMapStoreAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约维保  选择经销商 Map
 */
public class ItemMapStoreFragment extends Fragment {

    private static ItemMapStoreFragment itemMapStoreFragment;

    /**
     * Obtained once from the MapView in initLocation; initStore uses it, so it must be set before
     * the first redraw.
     */
    private AMap aMap;
    /**
     * Holds only the most recently added marker; aMap.clear() is what removes all the others.
     */
    private Marker marker;
    private MapView mapView;

    private CameraUpdate mUpdata;
    private MyLocationStyle myLocationStyle;
    private View mapLayout;
    private RecyclerView recyclerView_map;
    /**
     * Starts empty and is replaced by the activity's list in initRecyclerView, so later changes
     * the activity makes to that list show up here.
     */
    private List<AsDealerListBean> asDealerListBeanList = new ArrayList<>();
    private AsRecyclerMapStoreAdapter recyclerMapStoreAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the MapView's onCreate happen only once. A recreated view reuses the same
        // map, which is first detached from its old parent because a view can have only one
        // parent.
        if (mapLayout == null) {
            mapLayout = inflater.inflate(R.layout.fragment_as_map_store, container, false);
            mapView = (MapView) mapLayout.findViewById(R.id.map);
            recyclerView_map = (RecyclerView) mapLayout.findViewById(R.id.recyclerView_map);

            mapView.onCreate(savedInstanceState);
            Log.e("TAG", "ItemMapStoreFragment--onCreateView--savedInstanceState: " + savedInstanceState);

        } else {
            if (mapLayout.getParent() != null) {
                ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
            }
        }

        return mapLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i("sys", "mf onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Forwards the state bundle so the MapView can save its own state alongside the
        // fragment's.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initRecyclerView ends with initStore, which uses aMap, so initLocation
        // must run first.
        initLocation();
        initRecyclerView();
    }


    /**
     * The argument is only checked for being non-null; an empty list clears the markers. The
     * markers come from the fragment's own list, which is the activity's list shared by reference.
     * The adapter must already exist, so the view has to have been created.
     */
    public void setAsDealerListBeanList(List<AsDealerListBean> asDealerListBeanList) {
        AsSelectStoreActivity activity = (AsSelectStoreActivity) getActivity();
        if (activity != null) {
            Log.d("TAG", "ItemMapStoreFragment---listBeanList2222: " + (asDealerListBeanList != null ? asDealerListBeanList.size() : 0));
            if (asDealerListBeanList != null) {
                // Redraws at the activity's current position, not at whichever card was last
                // tapped.
                initStore(((AsSelectStoreActivity) getActivity()).position_cur);
                recyclerMapStoreAdapter.notifyDataSetChanged();
            }
        }

    }

    private void initLocation() {
        // The null check keeps setUpMap from running again when onViewCreated repeats for the
        // cached view.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void initStore(int position) {
        // The adapter receives the position first, then the map is rebuilt from scratch.
        recyclerMapStoreAdapter.initData(position);
        recyclerMapStoreAdapter.notifyDataSetChanged();

        if (marker != null) {
            marker.remove();
        }
        aMap.clear();
        // Markers are drawn only when position is a valid index. Example: with 3 dealers and
        // position 1, the camera moves to dealer 1 at zoom 12 and that dealer gets the info-window
        // marker, while dealers 0 and 2 get plain map_icon markers. With position 3 the map is
        // simply left cleared.
        if (asDealerListBeanList.size() > position && asDealerListBeanList.size() > 0) {
            for (int i = 0; i < asDealerListBeanList.size(); i++) {
                if (i == position) {
                    // LatLng takes latitude first, so getY() serves as latitude and getX() as
                    // longitude.
                    LatLng latLng = new LatLng(asDealerListBeanList.get(position).getY(), asDealerListBeanList.get(position).getX());
                    // The CameraPosition arguments are the target, zoom 12, tilt 0 and bearing 0.
                    mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 12, 0, 0));
                    aMap.moveCamera(mUpdata);
                    drawMarkers(latLng, asDealerListBeanList.get(position).getFullName());
                } else {
                    LatLng latLng2 = new LatLng(asDealerListBeanList.get(i).getY(), asDealerListBeanList.get(i).getX());
                    drawMarkerPoint(latLng2, asDealerListBeanList.get(i).getFullName(), R.mipmap.map_icon);

                }

            }
        }

        mapView.invalidate();
    }


    /**
     * 绘制普通的经销商marker
     */
    public void drawMarkerPoint(LatLng latLng, String shopName, int markerRes) {
        // Each call overwrites the marker field, so after initStore it points at the last marker
        // drawn.
        marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(shopName)
                .icon(BitmapDescriptorFactory
                        .fromResource(markerRes))
                .perspective(true)
                .draggable(true));
        marker.setFlat(true);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Configures the dot style for the user's position, then turns on the location layer and
        // the locate button.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point6));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        // Location updates are requested every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可以触发定位，false表示隐藏定位层并不可以触发定位，默认是false
        // 定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式 有定位、跟随或地图根据面向方向旋转几种

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView does not follow the fragment lifecycle on its own, so resume, pause and
        // destroy are forwarded to it.
        mapView.onResume();
        Log.i("TAG", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

        Log.i("TAG", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        Log.i("TAG", "onDestroy");

    }

    private void initRecyclerView() {
        if (asDealerListBeanList.size() > 0) {
            // Both branches take the activity's list by reference, so the adapter and the markers
            // read the same object the activity holds.
            asDealerListBeanList = ((AsSelectStoreActivity) getActivity()).asDealerListBeanList;
        } else {
            asDealerListBeanList = ((AsSelectStoreActivity) getActivity()).asDealerListBeanList;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A horizontal layout makes the dealer cards scroll sideways under the map.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_map.setLayoutManager(manager);
        recyclerMapStoreAdapter = new AsRecyclerMapStoreAdapter(getActivity(), asDealerListBeanList);
        recyclerView_map.setAdapter(recyclerMapStoreAdapter);
        recyclerMapStoreAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("TAG", "position: " + position);
                // Taps on positions past the end of the list are ignored; valid taps redraw the
                // map around the tapped dealer.
                if (asDealerListBeanList.size() > position) {
                    initStore(position);
                }
            }

        });
        // The first draw uses the activity's current position; an out-of-range value leaves the
        // map without markers.
        initStore(((AsSelectStoreActivity) getActivity()).position_cur);

    }

    /**
     * Draws the selected dealer's marker and opens its info window. The info-window adapter is set
     * on the whole map, so any marker's window shows that marker's title as white, centred 13sp
     * text on the ic_location background.
     */
    public void drawMarkers(LatLng latLng, final String shopName) {

        //自定义maker的弹出窗（此处只是效果）
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {

                TextView text = new TextView(getActivity());
                text.setText(marker.getTitle());
                text.setGravity(Gravity.CENTER_HORIZONTAL);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                text.setTextColor(Color.WHITE);
                text.setBackgroundResource(R.drawable.ic_location);
                text.setPadding(18, 10, 18, 0);

                return text;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .title(shopName)
                .icon(BitmapDescriptorFactory.fromBitmap((BitmapFactory.decodeResource(getResources(), R.mipmap.map_icon))))
                .setFlat(true);
        marker = aMap.addMarker(options);
        marker.setFlat(true);
        // Opening the window right away shows the selected dealer's name without a tap.
        marker.showInfoWindow();
        // 定义 Marker 点击事件监听
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the tap to the map's default marker handling.
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }

    private void setListSelect(LatLng marker) {
        double latitude = marker.clone().latitude;
        double longitude = marker.clone().longitude;

        recyclerMapStoreAdapter.initData(3);
        recyclerMapStoreAdapter.notifyDataSetChanged();
        recyclerView_map.scrollToPosition(3);
    }

    private void adressTocCoordinate() {
        GeocodeSearch search = new GeocodeSearch(getActivity());
        //定义查询点
        LatLonPoint latLonPoint = new LatLonPoint(30.30877, 120.249897);
        //以及搜索范围200米
        float radius = 200;
        String type = "autonavi";//此处为地图地址库的类型：autonavi代表高德地图；
        //进行查询
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius, type);
        search.getFromLocationAsyn(query);

        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                //解析result获取地址描述信息
                Log.e("TAG", "formatAddress:" + result.getRegeocodeAddress().getFormatAddress());

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {


            }
        });
    }

}
