/*
 * Shows a map above a horizontal list of dealers from the host AsSelectStoreActivity. The view is
 * inflated once and reused. onViewCreated sets up the map's own-location display first, then the
 * list, because initStore, called from initRecyclerView, moves the map camera. Selecting a dealer
 * (initStore or a list click) moves the camera to its coordinates at zoom 12 and adds a marker
 * whose info window shows its full name. Marker clicks select a list item, and the MapView
 * lifecycle calls are forwarded from the fragment's own.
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
import com.amap.api.services.geocoder.GeocodeSearch;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsSelectStoreActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsRecyclerMapStoreAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 */

public class AsMapStoreFragment extends Fragment {
    /**
     * Kept across view recreation so the map is not inflated again; onDestroy clears it.
     */
    private View mapLayout;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;
    private AMap aMap;
    private MapView mapView;
    private CameraUpdate mUpdata;
    private GeocodeSearch geocodeSearch;

    private RecyclerView recyclerView_map;
    private AsRecyclerMapStoreAdapter recyclerMapStoreAdapter;
    private List<AsDealerListBean> asDealerListBeanList = new ArrayList<AsDealerListBean>();
    /**
     * Shared instance handed out by newInstance and cleared in onDestroy.
     */
    private static AsMapStoreFragment asMapStoreFragment;
    /**
     * Dealer index that initStore selects when the list is set up or replaced.
     */
    public int position=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // On first creation the MapView must receive onCreate before use. On later calls the kept
        // layout is detached from its old parent, since a view attached to a parent cannot be
        // added to another.
        if (mapLayout == null) {
            mapLayout = inflater.inflate(R.layout.fragment_as_map_store, container, false);
            mapView = (MapView) mapLayout.findViewById(R.id.map);
            recyclerView_map = (RecyclerView) mapLayout.findViewById(R.id.recyclerView_map);
            mapView.onCreate(savedInstanceState);
            Log.e("TAG", "AsMapStoreFragment--onCreateView--savedInstanceState: " + savedInstanceState);
        } else {
            if (mapLayout.getParent() != null) {
                ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
            }
        }

        return mapLayout;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLocation();
        initRecyclerView();
    }

    public static Fragment newInstance() {
        // Creates the instance on the first call and returns that same object until onDestroy
        // clears it.
        if (asMapStoreFragment == null) {
            synchronized (AsMapStoreFragment.class) {
                if (asMapStoreFragment == null)
                    asMapStoreFragment = new AsMapStoreFragment();
            }
        }
        return asMapStoreFragment;
    }

    /**
     * After initRecyclerView the field refers to the activity's own list, which was also passed to
     * the adapter, so clear and addAll change that shared list. initStore runs only while attached
     * and needs the adapter from onViewCreated.
     */
    public void setAsDealerListBeanList(List<AsDealerListBean> listBeanList) {
        asDealerListBeanList.clear();
        asDealerListBeanList.addAll(listBeanList);

        Log.d("TAG", "AsMapStoreFragment---listBeanList: " + listBeanList.size());
        Log.d("TAG", "AsMapStoreFragment---listBeanList11111: " + listBeanList.size());
        if ((AsSelectStoreActivity) getActivity() != null) {
            Log.d("TAG", "AsMapStoreFragment---listBeanList2222: " + listBeanList.size());
            initStore(position);
        }


    }

    private void initLocation() {
        // The AMap is fetched and configured once per view life; onDestroy resets it to null.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }


    /**
     * Always refreshes the adapter's selection, but moves the camera only when the index exists;
     * with an empty list nothing moves. getX is used as latitude and getY as longitude. Position 0
     * with one dealer centres on that dealer at zoom 12 with no tilt or bearing.
     */
    private void initStore(int position) {
        recyclerMapStoreAdapter.initData(position);
        recyclerMapStoreAdapter.notifyDataSetChanged();
        LatLng latLng = null;
        if (asDealerListBeanList.size() > position) {
            latLng = new LatLng(asDealerListBeanList.get(position).getX(), asDealerListBeanList.get(position).getY());
            mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 12, 0, 0));
            aMap.moveCamera(mUpdata);
            drawMarkers(latLng, asDealerListBeanList.get(position).getFullName());

        }

    }

    /**
     * Configures the own-location dot: custom icon, black 1 px ring with translucent blue fill,
     * rotating location type, updates every 2000 ms, plus the map's location button.
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.poi_marker_pressed));//设置定位蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);//设置圆形的边框粗细
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i("sys", "mf onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // The MapView's state is saved into the same bundle so onCreate can restore it.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapLayout = null;
        aMap = null;
        // Cleared only if it still points to this fragment, so a newer instance is not dropped.
        if (asMapStoreFragment == this) {
            asMapStoreFragment = null;
        }
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Every branch ends with the field pointing to the activity's list; when the field holds a
     * different non-empty list, that list is cleared first.
     */
    private void initRecyclerView() {
        if (asDealerListBeanList.size() > 0 && asDealerListBeanList != ((AsSelectStoreActivity) getActivity()).asDealerListBeanList) {
            asDealerListBeanList.clear();
            asDealerListBeanList = ((AsSelectStoreActivity) getActivity()).asDealerListBeanList;
        } else {
            asDealerListBeanList = ((AsSelectStoreActivity) getActivity()).asDealerListBeanList;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_map.setLayoutManager(linearLayoutManager);
        recyclerMapStoreAdapter = new AsRecyclerMapStoreAdapter(getActivity(), asDealerListBeanList);

        recyclerView_map.setAdapter(recyclerMapStoreAdapter);


        //设置Item点击监听
        recyclerMapStoreAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("TAG", "position: " + position);
                // Unlike initStore, this does not call initData, so the adapter's selected index
                // stays as it was.
                if (asDealerListBeanList.size() > position) {
                    LatLng latLng = new LatLng(asDealerListBeanList.get(position).getX(), asDealerListBeanList.get(position).getY());
                    mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 12, 0, 0));
                    aMap.moveCamera(mUpdata);
                    drawMarkers(latLng, asDealerListBeanList.get(position).getFullName());

                }
            }
        });

        initStore(position);
    }

    public void drawMarkers(LatLng latLng, String title) {
        // The info window adapter is replaced on each call. It renders the marker title as white
        // 13 sp centred text on a drawable background.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                                       @Override
                                       public View getInfoWindow(Marker marker) {

                                           TextView textView = new TextView(getActivity());

                                           textView.setText(marker.getTitle());
                                           textView.setGravity(Gravity.CENTER_HORIZONTAL);


                                           textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                           textView.setTextColor(Color.WHITE);

                                           textView.setBackgroundResource(R.drawable.ic_location_cur);
                                           textView.setPadding(20, 10, 20, 20);
                                           return textView;

                                       }

                                       @Override
                                       public View getInfoContents(Marker marker) {
                                           // The map uses this only when getInfoWindow returns
                                           // null, which it does not here.
                                           return null;
                                       }
                                   }
        );
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.title(title);

        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.poi_marker_1)));
        markerOption.setFlat(true);
        // Each call adds another marker; nothing in this method removes earlier ones.
        Marker marker = aMap.addMarker(markerOption);
        marker.setFlat(true);
        // Opens the title bubble immediately, without waiting for a tap.
        marker.showInfoWindow();//设置默认显示一个infowinfow

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                setListSelect(marker.getPosition());
                // Returning false lets the map also apply its default marker-click behaviour.
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);

    }

    /**
     * Marks adapter index 3 as selected and scrolls the list to it.
     */
    private void setListSelect(LatLng latLng){
        double lat=latLng.clone().latitude;
        double lon= latLng.clone().longitude;

        recyclerMapStoreAdapter.initData(3);
        recyclerMapStoreAdapter.notifyDataSetChanged();

        recyclerView_map.scrollToPosition(3);

    }

    /**
     * Adds a flat, draggable marker using the given drawable resource id. It leaves the info
     * window adapter and click listener as they are and opens no info window.
     */
    public void drawMarkerPoint(LatLng latLng, String companyName, int id) {

        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                .title(companyName).icon(BitmapDescriptorFactory.fromResource(id))
                .perspective(true).draggable(true));

        marker.setFlat(true);
    }


    /**
     * Stops and destroys the location client if one is present.
     */
    private void stopLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
}
