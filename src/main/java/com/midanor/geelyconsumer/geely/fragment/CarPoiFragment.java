/*
 * Shows one point of interest passed in the arguments as a Tip. From here the user can save it to
 * or remove it from their server-side collection, centre the map on it, ask for a driving or
 * walking route, or share it to WeChat. initView(Bundle) first clears the favourite icon and then
 * calls initData. initData reads the Tip, fills the description, reverse-geocodes the point when
 * the name or address is empty, and queries the user's collections to set the icon. The tip field
 * and the collectionIds set are shared state, and asynchronous callbacks change both. Map actions
 * go out as EventBus events for other components to handle.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.event.CollectionChangedEvent;
import com.midanor.geelyconsumer.common.geely.event.MapLocateEvent;
import com.midanor.geelyconsumer.common.geely.event.RouteEvent;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.geely.manager.ReverseGeocoder;
import com.midanor.geelyconsumer.geely.utils.CollectionUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CarPoiFragment extends BaseFragment {


    /**
     * Argument key for the Tip to display; initData ignores the arguments unless a Parcelable of
     * type Tip is stored here.
     */
    public static final String KEY_POI_ITEM = "key_poi_item";
    public static final String KEY_COLLECTION_IDS = "key_collection_ids";
    @BindView(R.id.tv_poi_desc)
    TextView tvPoiDesc;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.tv_poi_name)
    TextView tvPoiName;
    @BindView(R.id.iv_collect_status)
    ImageView ivCollectStatus;
    /**
     * Starts as an empty Tip, so the click handlers always have an object; initData replaces it
     * and requestGeoCoder changes it in place.
     */
    private Tip tip = new Tip();
    private PoiSearch poiSearch = null;

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_car_poi;
    }

    /**
     * The icon starts unselected; requestCollection selects it later if the server lists this POI.
     */
    private void initView() {
        ivCollectStatus.setSelected(false);
    }

    /**
     * One handler for the five bound views, chosen by view id.
     */
    @OnClick({R.id.iv_collect_status, R.id.ll_driver_route,R.id.ll_walk_route,R.id.ll_location, R.id.ll_share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect_status://收藏
                // The icon's selected state decides the action: unselected adds, selected removes.
                // The state only changes in the server success callbacks.
                if (!ivCollectStatus.isSelected()){
                    // The collection id is the POI id, so removal and the lookup in
                    // requestCollection both match on tip.getPoiID().
                    Collection.InterestCollectionEntity interestCollection = CollectionUtils.toInterestCollection(tip, "");
                    Collection collection = new Collection();
                    collection.setInterestCollection(interestCollection);
                    collection.setUserId(MyApplication.getUserId_2());
                    collection.setCollectionId(tip.getPoiID());
                    addCollectionToServer(collection);
                }else if (ivCollectStatus.isSelected()){
                    removeCollectionFromServer(tip.getPoiID());
                }

                break;
            case R.id.ll_location:
                // Sends the tip's coordinates to whichever subscriber moves the map; this assumes
                // the tip has a point.
                EventBus.getDefault().post(new MapLocateEvent(new LatLng(tip.getPoint().getLatitude(),tip.getPoint().getLongitude())));
                break;
            case R.id.ll_driver_route:
                sendRouteEvent(tip,false);
                break;
            case R.id.ll_walk_route:
                sendRouteEvent(tip,true);
                break;
            case R.id.ll_share:
                sharePoi();
                break;
        }

    }

    /**
     * Builds a route from the user's last known location to the tip, tagged FROM_POI, with the
     * walk flag choosing the route type. No event is posted when selfLocation is null or either
     * coordinate is not strictly positive. For example, a latitude of 0.0 produces no event and no
     * feedback.
     */
    private void sendRouteEvent(Tip tip,boolean isWalkRoute) {
        if (MyApplication.getInstance().selfLocation!=null&&MyApplication.getInstance().selfLocation.getLatitude()>0&&MyApplication.getInstance().selfLocation.getLongitude()>0) {
            EventBus.getDefault().post(new
                    RouteEvent(new LatLonPoint(MyApplication.getInstance().selfLocation
                    .getLatitude(), MyApplication.
                    getInstance().selfLocation.getLongitude()), tip
                    .getPoint(), tip, RouteEvent.FROM_POI,isWalkRoute));
        }
    }

    /**
     * Shares to WeChat only: a web link built from the tip's coordinates and name, with the name
     * as title, the address as description and the launcher icon as thumbnail. The listener
     * reports success, error or cancel as a toast; onStart does nothing.
     */
    private void sharePoi() {
        UMWeb poiWeb = new UMWeb(AMapUtils.buildMarkerUrl(tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), tip.getName()));
        poiWeb.setTitle(tip.getName());
        poiWeb.setDescription(tip.getAddress());
        poiWeb.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));

        new ShareAction(getActivity()).setPlatform( SHARE_MEDIA.WEIXIN).withMedia(poiWeb).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast(getResources().getString(R.string.share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast(getResources().getString(R.string.share_error));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast(getResources().getString(R.string.share_cancel));
            }
        }).share();
    }

    /**
     * Reverse-geocodes the point and copies the first returned POI into the tip, overwriting its
     * address, name, id, adcode and type code, plus the district. It then rebuilds the
     * description.
     */
    private void requestGeoCoder(LatLonPoint latLonPoint) {
        ReverseGeocoder coder = new ReverseGeocoder(getActivity());
        coder.reverseGeocode(latLonPoint, new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // The result is applied only when at least one POI came back; otherwise the text
                // set in initData stays.
                if (tip != null && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
                    PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(0);
                    tip.setAddress(poiItem.getSnippet());
                    tip.setName(poiItem.getTitle());
                    tip.setID(poiItem.getPoiId());
                    tip.setAdcode(poiItem.getAdCode());
                    tip.setTypeCode(poiItem.getTypeCode());
                    tip.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
                    StringBuilder desc = new StringBuilder();
                    // Parts that are empty or the literal text "null" are skipped. Name and
                    // address are joined with no separator, so a missing address leaves only the
                    // name.
                    if (!TextUtils.isEmpty(tip.getName())&&!tip.getName().equals("null")){
                        desc.append(tip.getName());
                    }
                    if (!TextUtils.isEmpty(tip.getAddress())&&!tip.getAddress().equals("null")){
                        desc.append(tip.getAddress());
                    }
                    tvPoiDesc.setText(desc);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initView();
        initData();

    }

    @Override
    public void updateView() {

    }


    /**
     * Ids of the user's collections. requestCollection replaces the whole set, and add or remove
     * successes then patch it locally.
     */
    private Set<String> collectionIds = new HashSet<>();
    private void requestCollection(){
        // The collection calls need a BaseActivity. When the fragment is detached or hosted
        // elsewhere, the query is skipped and the icon stays unselected.
        if (getActivity() ==null||!(getActivity() instanceof BaseActivity)) {
            return;
        }

        CollectionUtils.queryCollections(false,(BaseActivity)getActivity(), MyApplication.getUserId_2(), new CollectionUtils.OnCollectionListener() {
            @Override

            public void onSuccess() {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onListResult(List<Collection> collections, int total, int page) {

                // The new list replaces the set. The icon is only touched when the set is
                // non-empty, so an empty result leaves it as it was.
                collectionIds = CollectionUtils.toCollectionIdSet(collections);
                if (tip!=null&&collectionIds!=null&&collectionIds.size()>0){
                    ivCollectStatus.setSelected(collectionIds.contains(tip.getPoiID()));
                }

            }
        });



    }

    private void initData() {
        // The instanceof check guards the assignment below; any other Parcelable under the key
        // leaves the default empty Tip in place.
        if (getArguments() != null && getArguments().getParcelable(KEY_POI_ITEM) != null && getArguments().getParcelable(KEY_POI_ITEM) instanceof Tip) {
            tip = getArguments().getParcelable(KEY_POI_ITEM);
            tvPoiDesc.setText(tip.getName() + tip.getAddress());
            ivPosition.setBackgroundResource(R.mipmap.gl_item_location);
            // Geocoding runs only when the name or address is empty, and it later replaces the
            // text set just above.
            if (TextUtils.isEmpty(tip.getName()) || TextUtils.isEmpty(tip.getAddress()))
                requestGeoCoder(tip.getPoint());
            requestCollection();

        }

    }


    /**
     * Runs only when hosted by a BaseActivity. On success it records the id, selects the icon and
     * posts CollectionChangedEvent so other screens can refresh; on failure nothing changes.
     */
    private void addCollectionToServer(Collection collection){

        if (getActivity() instanceof BaseActivity){
            CollectionUtils.addToCollection(true, collection, (BaseActivity) getActivity(), new CollectionUtils.OnCollectionListener() {
                @Override
                public void onSuccess() {

                    collectionIds.add(tip.getPoiID());
                    ivCollectStatus.setSelected(true);
                    EventBus.getDefault().post(new CollectionChangedEvent());
                }

                @Override
                public void onFailed() {

                }

                @Override
                public void onListResult(List<Collection> collections, int total, int page) {

                }
            });
        }

    }

    /**
     * 取消收藏
     */
    private void removeCollectionFromServer(String poiItemId){
        // Removes by POI id for the current user. On success it drops the id from the local set,
        // deselects the icon and broadcasts the change; on failure the state is left alone.
        CollectionUtils.removeFromCollection(true, (BaseActivity) getActivity(), MyApplication.getUserId_2(), poiItemId, new CollectionUtils.OnCollectionListener() {
            @Override
            public void onSuccess() {
                if (collectionIds.contains(tip.getPoiID()))
                collectionIds.remove(tip.getPoiID());
                ivCollectStatus.setSelected(false);
                EventBus.getDefault().post(new CollectionChangedEvent());
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onListResult(List<Collection> collections, int total, int page) {

            }
        });
    }

}
