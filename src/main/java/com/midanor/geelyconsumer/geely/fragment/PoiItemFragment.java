/*
 * Shows a single place (a Tip handed in through the arguments) with its name and address, and lets
 * the user send it to the car, plan a route to it, share it, centre the map on it, favourite it
 * and call it. Setup registers the fragment on EventBus, reads the Tip and starts up to three
 * asynchronous lookups: a POI-by-id search that supplies the phone number, a reverse geocode when
 * both name and address are blank, and a query of the user's collections that sets the favourite
 * icon. Listener callbacks write into the shared tip field, collectionIds and the bound views.
 * Most actions leave as EventBus events for other components. Adding or removing a favourite posts
 * CollectionChangedEvent, which this fragment also receives, so each change ends in a fresh
 * collection query.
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.event.CollectionChangedEvent;
import com.midanor.geelyconsumer.common.geely.event.MapLocateEvent;
import com.midanor.geelyconsumer.common.geely.event.SendCarEvent;
import com.midanor.geelyconsumer.common.geely.event.RouteEvent;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.geely.manager.ReverseGeocoder;
import com.midanor.geelyconsumer.geely.utils.CollectionUtils;
import com.midanor.geelyconsumer.geely.utils.PhoneDialUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoiItemFragment extends BaseFragment {
    public static final String KEY_POI_ITEM = "key_poi_item";
    public static final String KEY_COLLECTION_IDS = "key_collection_ids";
    /**
     * Place on display. It starts as an empty Tip, initData replaces it with the argument, and the
     * geocode and POI callbacks overwrite its name, address and codes.
     */
    private Tip tip = new Tip();
    /**
     * Created on the first onPoiSearchSync call together with its listener, then reused for later
     * searches.
     */
    private PoiSearch poiSearch = null;
    /**
     * POI ids in the user's collections. Each query result replaces the set wholesale, and
     * successful adds or removes patch it locally.
     */
    private Set<String> collectionIds = new HashSet<>();
    @Override
    public int initLayout() {
        return R.layout.gl_fragment_single_poi;
    }

    /**
     * Registration is paired with the unregister in onDestroyView, so events reach this fragment
     * only between view setup and view teardown.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the query result updates the favourite icon. Events
     * this fragment posts after its own add or remove also land here and re-query the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionEvent(CollectionChangedEvent collectionsEvent) {
        requestCollection();
    }

    @Override
    public void updateView() {
    }

    private void initView() {
        // The icon stays unselected until requestCollection reports that the tip is in the user's
        // collections.
        ivCollectStatus.setSelected(false);
    }

    /**
     * Both coordinates must be strictly positive, so a zero or negative latitude or longitude
     * never produces a route. The route's origin is given as RouteEvent.FROM_POI.
     */
    private void sendRouteEvent(Tip tip) {
        // Only plan a route once a valid own location is known
        if (MyApplication.getInstance().selfLocation != null &&
                MyApplication.getInstance().selfLocation.getLatitude() > 0 &&
                MyApplication.getInstance().selfLocation.getLongitude() > 0) {
            // The origin is the app-wide own location and the destination is the tip's point. The
            // whole tip is attached so the receiver also has the name and address.
            EventBus.getDefault().post(new RouteEvent(
                    new LatLonPoint(MyApplication.getInstance().selfLocation.getLatitude(), MyApplication.getInstance().selfLocation.getLongitude()),
                    tip.getPoint(), tip, RouteEvent.FROM_POI));
        }
    }

    @BindView(R.id.tv_poi_name)
    TextView tvPoiName;
    @BindView(R.id.tv_poi_desc)
    TextView tvPoiDesc;
    @BindView(R.id.iv_collect_status)
    ImageView ivCollectStatus;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    /**
     * Its tag holds the phone number written by setTelShow. Both the favourite and dial actions
     * read that tag, so it stays null until the POI id search answers with a non-null number.
     */
    @BindView(R.id.iv_tel)
    ImageView ivTel;

    @OnClick({R.id.ll_send_car, R.id.ll_share, R.id.ll_location, R.id.iv_collect_status, R.id.iv_tel, R.id.ll_send_route})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_send_car:
                // tip is initialised as an empty Tip and only replaced by a parcelable checked to
                // be a Tip, so this check passes whenever the argument loaded.
                if (tip != null) {
                    EventBus.getDefault().post(new SendCarEvent(tip));
                }
                break;
            case R.id.ll_send_route:
                sendRouteEvent(tip);
                break;
            case R.id.ll_share:
                sharePoi();
                break;
            case R.id.ll_location:
                // Centres the map on the tip's coordinates by converting the search-layer
                // LatLonPoint into a map LatLng.
                EventBus.getDefault().post(new MapLocateEvent(
                        new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude())));
                break;
            case R.id.iv_collect_status:
                // Adding needs a non-null phone tag, and only setTelShow writes it. Before the POI
                // search answers, a tap on the unselected icon does nothing. The stored collection
                // id is the tip's POI id, which is the same key the removal branch uses.
                if (!ivCollectStatus.isSelected() && ivTel.getTag() != null) {
                    Collection.InterestCollectionEntity entity = CollectionUtils.toInterestCollection(tip, String.valueOf(ivTel.getTag()));
                    Collection collection = new Collection();
                    collection.setInterestCollection(entity);
                    collection.setUserId(MyApplication.getCurrentUserId());
                    collection.setCollectionId(tip.getPoiID());
                    addCollectionToServer(collection);
                } else if (ivCollectStatus.isSelected()) {
                    removeCollectionFromServer(tip.getPoiID());
                }
                break;
            case R.id.iv_tel:
                // The instanceof test also rules out null. A blank number still reaches the
                // dialler here if the icon was tapped while visible.
                if (ivTel.getTag() != null && ivTel.getTag() instanceof String) {
                    String tag = (String) ivTel.getTag();
                    PhoneDialUtils.dialOrChoose(getActivity(), tag);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the POI by id and, in the item callback, copies its snippet, title, id, adcode and
     * type code into tip, then refreshes the name and address views. Exceptions from the search
     * call are printed and swallowed.
     */
    private void requestPOIById(String poiId) {
        PoiSearch search = new PoiSearch(getActivity(), null);
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                if (tip != null) {
                    tip.setAddress(poiItem.getSnippet());
                    tip.setName(poiItem.getTitle());
                    tip.setID(poiItem.getPoiId());
                    tip.setAdcode(poiItem.getAdCode());
                    tip.setTypeCode(poiItem.getTypeCode());
                    tvPoiName.setText(tip.getName());
                    tvPoiDesc.setText(tip.getAddress());
                }
            }
        });
        try {
            search.searchPOIId(poiId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a bare coordinate into a place by taking the first POI the reverse geocoder reports
     * near it.
     */
    private void requestGeoCoder(LatLonPoint latLonPoint) {
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder(getActivity());
        reverseGeocoder.reverseGeocode(latLonPoint, new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // All of these must hold: a tip exists, the status code is success, the result and
                // address are non-null, and at least one nearby POI exists. Otherwise the views
                // keep their blank text.
                if (tip != null && i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null
                        && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
                    PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(0);
                    tip.setAddress(poiItem.getSnippet());
                    tip.setName(poiItem.getTitle());
                    tip.setID(poiItem.getPoiId());
                    tip.setAdcode(poiItem.getAdCode());
                    tip.setTypeCode(poiItem.getTypeCode());
                    // The district comes from the geocoded address rather than from the POI.
                    tip.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
                    tvPoiName.setText(tip.getName());
                    tvPoiDesc.setText(tip.getAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Shares a web link built from the tip's coordinates and name, titled with the name and
     * described with the address, through the WEIXIN platform. Result, error and cancel each show
     * a toast; onStart does nothing.
     */
    private void sharePoi() {
        UMWeb web = new UMWeb(
                AMapUtils.buildMarkerUrl(tip.getPoint().getLatitude(),
                        tip.getPoint().getLongitude(), tip.getName()));
        web.setTitle(tip.getName());
        web.setDescription(tip.getAddress());
        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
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

    private void requestCollection() {
        // Queries only while attached to a BaseActivity, because CollectionUtils needs that type.
        // When detached, the icon keeps its last state.
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            CollectionUtils.queryCollections(false, (BaseActivity) getActivity(), MyApplication.getCurrentUserId(),
                    new CollectionUtils.OnCollectionListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailed() {
                        }

                        @Override
                        public void onListResult(List<Collection> result, int total, int page) {
                            // A null or empty set, or a missing tip, clears the icon. Otherwise
                            // the icon is selected exactly when the tip's POI id is in the set.
                            collectionIds = CollectionUtils.toCollectionIdSet(result);
                            if (tip != null && collectionIds != null && collectionIds.size() > 0) {
                                ivCollectStatus.setSelected(collectionIds.contains(tip.getPoiID()));
                            } else {
                                ivCollectStatus.setSelected(false);
                            }
                        }
                    });
        }
    }

    /**
     * The argument must be present and be a Tip. Otherwise nothing loads and the views keep their
     * layout defaults.
     */
    private void initData() {
        if (getArguments() != null && getArguments().getParcelable(KEY_POI_ITEM) != null &&
                getArguments().getParcelable(KEY_POI_ITEM) instanceof Tip) {
            tip = getArguments().getParcelable(KEY_POI_ITEM);
            tvPoiName.setText(tip.getName());
            tvPoiDesc.setText(tip.getAddress());
            ivPosition.setBackgroundResource(R.mipmap.gl_item_location);
            // The phone lookup runs only when a POI id exists. A Tip without an id never gets a
            // phone tag, so the favourite button cannot add it.
            if (!TextUtils.isEmpty(tip.getPoiID())) {
                onPoiSearchSync(tip.getPoiID());
            }
            // The reverse geocode runs only when both name and address are empty. One of the two
            // is enough to skip it.
            if (TextUtils.isEmpty(tip.getName()) && TextUtils.isEmpty(tip.getAddress())) {
                requestGeoCoder(tip.getPoint());
            }
            // Always issued once a Tip is loaded, so the favourite icon reflects the server state.
            requestCollection();
        }
    }

    private void addCollectionToServer(Collection collection) {
        // Silently does nothing unless hosted by a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            CollectionUtils.addToCollection(true, collection, (BaseActivity) getActivity(),
                    new CollectionUtils.OnCollectionListener() {
                        @Override
                        public void onSuccess() {
                            // On success, records the id locally, selects the icon and broadcasts
                            // the change. A failure leaves the icon and set untouched.
                            collectionIds.add(tip.getPoiID());
                            ivCollectStatus.setSelected(true);
                            EventBus.getDefault().post(new CollectionChangedEvent());
                        }

                        @Override
                        public void onFailed() {
                        }

                        @Override
                        public void onListResult(List<Collection> result, int total, int page) {

                        }
                    });
        }
    }

    private void removeCollectionFromServer(String collectionId) {
        // On success, drops the id from the local set, deselects the icon and broadcasts the
        // change. A failure changes nothing.
        CollectionUtils.removeFromCollection(true, (BaseActivity) getActivity(), MyApplication.getCurrentUserId(), collectionId, new CollectionUtils.OnCollectionListener() {
            @Override
            public void onSuccess() {
                if (collectionIds.contains(tip.getPoiID())) {
                    collectionIds.remove(tip.getPoiID());
                }
                ivCollectStatus.setSelected(false);
                EventBus.getDefault().post(new CollectionChangedEvent());
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onListResult(List<Collection> result, int total, int page) {

            }
        });
    }

    private void setTelShow(String tel) {
        // The tag is stored even when the number is blank, which is enough to enable adding a
        // favourite.
        ivTel.setTag(tel);
        // The icon is hidden for null, empty or whitespace-only numbers. For example, "  " trims
        // to empty and is hidden but still tagged.
        ivTel.setVisibility(TextUtils.isEmpty(tel) || TextUtils.isEmpty(tel.trim()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs an asynchronous id search on the shared poiSearch. Only the first call builds the
     * listener.
     */
    private void onPoiSearchSync(String poiId) {
        if (poiSearch == null) {
            poiSearch = new PoiSearch(MyApplication.getInstance(), null);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // For a list result, the tel of the entry whose id equals the requested id
                    // becomes the phone tag. If several match, the last one wins.
                    for (int j = 0; j < poiResult.getPois().size(); j++) {
                        PoiItem poiItem = poiResult.getPois().get(j);
                        if (poiItem.getPoiId().equals(poiId)) {
                            setTelShow(poiItem.getTel());
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int i) {
                    // For a single-item result, the phone tag is set only on a success code with a
                    // non-null item.
                    if (i == AMapException.CODE_AMAP_SUCCESS && item != null) {
                        setTelShow(item.getTel());
                    }
                }
            });
        }
        poiSearch.searchPOIIdAsyn(poiId);
    }
}
