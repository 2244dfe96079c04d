/*
 * Drives the map page through EventBus events, all handled on the main thread; it registers in
 * initView and unregisters in onDestroy. A MarkEvent fills the place list or puts a
 * PoiItemFragment into fl_poi. A RouteEvent starts an asynchronous AMap route search, and its
 * drive or walk callback replaces the card with a RouteFragment under the same tag. A
 * DrawRouteEvent draws one walking path on the MapView, whose lifecycle follows the fragment's.
 * restoreStack closes the card or hides the list, one step per call.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.requset.SendToCarRequest;
import com.midanor.geelyconsumer.common.geely.event.DrawRouteEvent;
import com.midanor.geelyconsumer.common.geely.event.ExitPoiEvent;
import com.midanor.geelyconsumer.common.geely.event.MarkEvent;
import com.midanor.geelyconsumer.common.geely.event.RouteEvent;
import com.midanor.geelyconsumer.common.geely.event.SendCarEvent;
import com.midanor.geelyconsumer.geely.activity.map.overlay.WalkRouteOverlay;
import com.midanor.geelyconsumer.geely.utils.SendCarUtils;
import com.midanor.geelyconsumer.geely.activity.map.DragPoiListAdapter;
import com.midanor.geelyconsumer.geely.activity.map.POISearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The car-net map page: a search box that opens the place search, and the card of the place
 * picked there (PoiItemFragment) over the page. Back first closes an open card. The card's route
 * (RouteEvent) is planned here and shown as the route summary (RouteFragment), the chosen walking
 * path drawn on the map; the card's send-to-car (SendCarEvent) goes to the car service.
 */
public class MapFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener {
    /**
     * Argument key; when the arguments hold a string under it, that string becomes the search box
     * text.
     */
    public static final String KEY_SEARCH_CLASS = "key_search_class";
    /**
     * The place card and the route summary share this tag in fl_poi. Each replace therefore swaps
     * one for the other, and restoreStack finds whichever is shown.
     */
    private static final String TAG_POI = "poi_item";
    private MapView mapView;
    private RouteSearch routeSearch;
    /**
     * Saved from the latest RouteEvent and handed to RouteFragment when a search result arrives. A
     * newer RouteEvent before that callback overwrites it.
     */
    private Tip routeTip;
    /**
     * Holds at most one drawn walking path; onDrawRouteEvent clears it before drawing the next.
     */
    private WalkRouteOverlay walkRouteOverlay;
    private RecyclerView rvPoiList;
    private DragPoiListAdapter poiListAdapter;

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_map;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // One's own place: searches nearby it, in its city, and routes start from it.
        MyApplication.getLocation(new MyApplication.MyLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = (MapView) view.findViewById(R.id.map_view);
        // The MapView must get onCreate with the saved state before use; onResume, onPause and
        // onDestroy below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
        rvPoiList = (RecyclerView) view.findViewById(R.id.rv_poi_list);
        rvPoiList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; onMarkEvent fills it when a category search result arrives.
        poiListAdapter = new DragPoiListAdapter(R.layout.gl_fragment_single_poi, new ArrayList<Tip>());
        rvPoiList.setAdapter(poiListAdapter);
        TextView tvSearch = (TextView) view.findViewById(R.id.tv_search);
        String searchClass = getArguments() != null ? getArguments().getString(KEY_SEARCH_CLASS) : null;
        if (searchClass != null) {
            tvSearch.setText(searchClass);
        }
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getActivity(), POISearchActivity.class);
                // The city code is added only once a location fix exists; without one the search
                // opens with no city.
                AMapLocation self = MyApplication.getInstance().selfLocation;
                if (self != null) {
                    search.putExtra(POISearchActivity.KEY_CITY_CODE, self.getCityCode());
                }
                startActivity(search);
            }
        });
    }

    @Override
    public void updateView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkEvent(MarkEvent event) {
        if (event.getDataObj() instanceof PoiResult) {
            // A category search: its places as a list, each with the card's actions.
            List<Tip> tips = new ArrayList<>();
            // The old rows are cleared first, and setNewData then installs the new list, so
            // results from two searches never mix.
            poiListAdapter.clearDatas();
            for (PoiItem item : ((PoiResult) event.getDataObj()).getPois()) {
                Tip tip = new Tip();
                tip.setID(item.getPoiId());
                tip.setName(item.getTitle());
                tip.setAddress(item.getSnippet());
                tip.setPostion(item.getLatLonPoint());
                tip.setAdcode(item.getAdCode());
                tip.setDistrict(item.getAdName());
                tip.setTypeCode(item.getTypeCode());
                // Phone numbers go to the adapter keyed by POI id, and only for places that have
                // one.
                if (item.getTel() != null) {
                    poiListAdapter.addTel(item.getPoiId(), item.getTel());
                }
                tips.add(tip);
            }
            poiListAdapter.setNewData(tips);
            // The list is shown without removing any open card, so back closes the card first and
            // the list on the next press.
            rvPoiList.setVisibility(View.VISIBLE);
        } else if (event.getDataObj() instanceof Tip) {
            // A single picked place hides the list and shows its card in fl_poi.
            rvPoiList.setVisibility(View.GONE);
            Bundle args = new Bundle();
            args.putParcelable(PoiItemFragment.KEY_POI_ITEM, (Tip) event.getDataObj());
            PoiItemFragment fragment = new PoiItemFragment();
            fragment.setArguments(args);
            // commitAllowingStateLoss lets an event that arrives after the state is saved still
            // swap the card, where commit would throw; the change may be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_poi, fragment, TAG_POI).commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteEvent(RouteEvent event) {
        routeTip = event.getTip();
        // One RouteSearch is made on first use and reused, with this fragment as the listener for
        // its callbacks.
        if (routeSearch == null) {
            routeSearch = new RouteSearch(getActivity());
            routeSearch.setRouteSearchListener(this);
        }
        if (event.isWalk()) {
            // Both queries use mode 0. The drive query also passes no waypoints, no avoid areas
            // and an empty avoid road.
            routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(event.getFromAndTo(), 0));
        } else {
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(event.getFromAndTo(), 0, null, null, ""));
        }
    }

    private void showRoute(RouteResult result, int code) {
        // The result arrives asynchronously and may come after the fragment is detached; getString
        // and the child manager need it attached, so the result is dropped.
        if (!isAdded()) {
            return;
        }
        // A failed or empty search shows a toast and leaves the current card in place.
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null) {
            showToast(getString(R.string.gl_route_failed));
            return;
        }
        // The route summary takes the card's place under TAG_POI, so back handling treats it like
        // the card.
        Bundle args = new Bundle();
        args.putParcelable(RouteFragment.KEY_TIP, routeTip);
        args.putParcelable(RouteFragment.KEY_ROUTE_RESULT, result);
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_poi, fragment, TAG_POI).commitAllowingStateLoss();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int code) {
        showRoute(result, code);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int code) {
        showRoute(result, code);
    }

    /**
     * Only walk and drive searches are started, so these two callbacks never carry a needed
     * result.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int code) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int code) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawRouteEvent(DrawRouteEvent event) {
        // Any earlier path is removed first, so even a non-walking result clears the map. For
        // example, a DrawRouteEvent holding a drive result removes the old line and draws nothing.
        if (walkRouteOverlay != null) {
            walkRouteOverlay.clear();
            walkRouteOverlay = null;
        }
        if (event.getResult() instanceof WalkRouteResult) {
            WalkRouteResult result = (WalkRouteResult) event.getResult();
            AMap aMap = mapView.getMap();
            // The event's selection indexes into the result's paths and must be within their
            // range.
            walkRouteOverlay = new WalkRouteOverlay(getActivity(), aMap, result.getPaths().get(event.getSelection()),
                    result.getStartPos(), result.getTargetPos());
            walkRouteOverlay.addToMap();
            // Zooms the map so the whole drawn path is in view.
            walkRouteOverlay.zoomToFit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitPoiEvent(ExitPoiEvent event) {
        // Closing from inside the card reuses the back logic; whether anything closed is ignored.
        restoreStack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendCarEvent(SendCarEvent event) {
        Tip tip = event.getTip();
        SendToCarRequest.MessageEntity msg = new SendToCarRequest.MessageEntity();
        msg.setName(tip.getName());
        // The tip must carry a point, since its latitude and longitude are read without a check.
        msg.setLat(tip.getPoint().getLatitude());
        msg.setLon(tip.getPoint().getLongitude());
        // The host activity is cast to BaseActivity, so this page works only inside one.
        SendCarUtils.sendToCar(true, (BaseActivity) getActivity(), SendCarUtils.buildSendToCarRequest(msg),
                new SendCarUtils.OnSendToCarListener() {
                    @Override
                    public void onSuccess() {
                        showToast(getString(R.string.gl_send_to_car_success));
                    }

                    @Override
                    public void onFailed(String err) {
                        // The service's error text is shown when it has one; otherwise a generic
                        // failure string is used.
                        showToast(android.text.TextUtils.isEmpty(err) ? getString(R.string.gl_send_to_car_failed) : err);
                    }
                });
    }

    /**
     * Closes the place card if one is open; true when it did.
     */
    public boolean restoreStack() {
        // Each call takes one step. With a card open and the list visible, the first call removes
        // the card and returns true. The next call finds no card, hides the list and returns true.
        // A third call returns false.
        Fragment poi = getChildFragmentManager().findFragmentByTag(TAG_POI);
        if (poi == null && rvPoiList != null && rvPoiList.getVisibility() == View.VISIBLE) {
            rvPoiList.setVisibility(View.GONE);
            return true;
        }
        if (poi != null) {
            getChildFragmentManager().beginTransaction().remove(poi).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume to the map, which otherwise stays paused.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Matches the register in initView. The MapView is destroyed only if the view was created
        // and set it.
        EventBus.getDefault().unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
