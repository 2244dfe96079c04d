/*
 * Loads a page of journey-log entries for a vehicle and user and hands it to the view, optionally
 * adding reverse-geocoded start and end addresses to each entry. onLoad chooses between an NEV
 * endpoint and a standard endpoint. Only the standard path is bound to the activity lifecycle and
 * passes through a flatMap. That flatMap collects the start and end points that have map data,
 * sends each batch to AmapServiceClient, and writes the parsed results back into the same entries
 * by position. The private helpers turn the raw JSON reply into RegeoResponse beans.
 * LoadSubscriber relays start, result and completion to the view and keeps the disposable that
 * unSubscribe cancels.
 */
package com.midanor.geelyconsumer.geely.activity.journeylog;

import android.os.Parcel;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.JourneyLog;
import com.midanor.geelyconsumer.common.geely.data.entity.RegeoResponse;
import com.midanor.geelyconsumer.common.geely.data.response.JourneyLogResponse;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.AmapServiceClient;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JourneyLogPresenter implements JourneyLogContract.JourneyLogPresentLoad {
    private static final String TAG = "JourneyLogPresenter";
    /**
     * Receives every load callback. On the standard path it must also be a BaseActivity, because
     * onLoad casts it to bind the request to the lifecycle; any other view type throws
     * ClassCastException there.
     */
    public JourneyLogContract.View view;
    private LoadSubscriber loadSubscriber;
    /**
     * Set true in onSubscribe and back to false on failure or completion; a successful result
     * alone does not clear it.
     */
    private boolean loading = false;
    private GeocodeSearch geocodeSearch;
    /**
     * Disposable of the most recent load, captured in LoadSubscriber.onSubscribe. Each onLoad
     * overwrites it, so unSubscribe cancels only the latest request.
     */
    private Disposable loadDisposable;


    public JourneyLogPresenter(JourneyLogContract.View view, GeocodeSearch geocodeSearch) {
        this.view = view;
        this.geocodeSearch = geocodeSearch;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        geocodeSearch = null;
        // Cancels the current journey-log request if it has not already ended. The address lookups
        // started inside the flatMap are separate subscriptions and are not disposed here.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onLoad(long startTime, long endTime, int pageIndex, int pageSize, boolean nevEnable, String vin, String userId) {
        // Both identifiers are required even for the NEV path, which reads its VIN from
        // MyApplication instead. A missing one reports empty straight away, with no request and no
        // onStarting call.
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(userId)) {
            view.onEmpty();
            return;
        }
        // A fresh subscriber per call, so each request gets its own onSubscribe and disposable.
        loadSubscriber = new LoadSubscriber();
        if (nevEnable) {
            NetServiceManager.getJourneyLogNev(MyApplication.getVin(), startTime, endTime, pageIndex, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(loadSubscriber);
        } else {
            // The subscribeOn(io) placed after the flatMap subscribes this whole chain on the io
            // scheduler, and observeOn delivers to LoadSubscriber on the main thread.
            // bindToLifecycle ends the stream with the activity.
            NetServiceManager.getJourneyLog(vin, userId, startTime, endTime, pageIndex, pageSize).
                    compose(((BaseActivity)view).<JourneyLogResponse>bindToLifecycle()).flatMap(new Function<JourneyLogResponse, Observable<JourneyLogResponse>>() {
                @Override
                public Observable<JourneyLogResponse> apply(final JourneyLogResponse response) throws Exception {
                    // Entries are enriched only when the page has items; a null or empty list
                    // passes through unchanged.
                    if (response.getList() != null && !response.getList().isEmpty()) {
                        // positions in the log list of the points sent for reverse geocoding
                        final List<Integer> orderStart = new ArrayList<>();
                        final List<Integer> orderEnd = new ArrayList<>();
                        // listStart and listEnd hold the points in the order they are sent,
                        // parallel to orderStart and orderEnd, and the j-th regeocode returned is
                        // written to the entry at position orderStart.get(j). For example, with
                        // three entries where entry 1 has no start point, orderStart is [0, 2] and
                        // listStart is [p0, p2], so regeocode 0 goes to entry 0 and regeocode 1
                        // goes to entry 2.
                        final List<LatLonPoint> listStart = new ArrayList();
                        final List<LatLonPoint> listEnd = new ArrayList();
                        for (JourneyLog journeyLog : response.getList()) {
                            if (null != journeyLog.getStartLatLonPoint()) {
                                LatLonPoint latLonPoint = journeyLog.getStartLatLonPoint();
                                CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
                                // Points for which isAMapDataAvailable returns false are not sent,
                                // and that entry gets no start address.
                                if (converter.isAMapDataAvailable(latLonPoint.getLatitude(), latLonPoint.getLongitude())) {
                                    // indexOf finds the entry by equality and returns the first
                                    // matching position in the list.
                                    orderStart.add(response.getList().indexOf(journeyLog));
                                    listStart.add(latLonPoint);
                                }
                            }
                            if (null != journeyLog.getEndLatLonPoint()) {
                                LatLonPoint latLonPoint = journeyLog.getEndLatLonPoint();
                                CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
                                if (converter.isAMapDataAvailable(latLonPoint.getLatitude(), latLonPoint.getLongitude())) {
                                    orderEnd.add(response.getList().indexOf(journeyLog));
                                    listEnd.add(latLonPoint);
                                }
                            }
                        }
                        // Start points and end points go out as two separate batches. Each batch
                        // is sent only when it is non-empty, and its results are written
                        // independently of the other batch.
                        if (!listStart.isEmpty()) {
                            AmapServiceClient.queryJourneyLocation(listStart).subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {}

                                public void onNext(String value) {
                                    applyStartRegeo(value);
                                }

                                public void applyStartRegeo(String value) {
                                    // Results are applied only when the status is "1" and the
                                    // regeocode count equals the number of points sent, because
                                    // each result is matched to its point by position. Any other
                                    // reply leaves the start addresses unset.
                                    if ("1".equals(parseRegeoResponse(value).getStatus()) && parseRegeoResponse(value).getRegeocodes() != null
                                            && parseRegeoResponse(value).getRegeocodes().size() == listStart.size()) {
                                        for (int j = 0; j < orderStart.size(); j++) {
                                            response.getList().get(orderStart.get(j)).setStartRegeo(parseRegeoResponse(value).getRegeocodes().get(j));
                                        }
                                    }
                                }

                                // A failed lookup is dropped: those entries keep no start address,
                                // and the page is still emitted below.
                                @Override
                                public void onError(Throwable e) {}

                                @Override
                                public void onComplete() {}
                            });
                        }
                        if (!listEnd.isEmpty()) {
                            AmapServiceClient.queryJourneyLocation(listEnd).subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {}

                                public void onNext(String value) {
                                    applyEndRegeo(value);
                                }

                                public void applyEndRegeo(String value) {
                                    // Same rule as for start points, checked against listEnd and
                                    // written through orderEnd.
                                    if ("1".equals(parseRegeoResponse(value).getStatus()) && parseRegeoResponse(value).getRegeocodes() != null
                                            && parseRegeoResponse(value).getRegeocodes().size() == listEnd.size()) {
                                        for (int j = 0; j < orderEnd.size(); j++) {
                                            response.getList().get(orderEnd.get(j)).setEndRegeo(parseRegeoResponse(value).getRegeocodes().get(j));
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {}

                                @Override
                                public void onComplete() {}
                            });
                        }
                    }
                    // Emitted right after both lookups are subscribed. The lookups write into
                    // these same JourneyLog objects in place, so the delivered list carries
                    // addresses only once they have been applied.
                    return Observable.just(response);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(loadSubscriber);
        }
    }

    /**
     * Parses the top-level status fields first, then builds one RegeocodeBean per element of
     * regeocodes, with its formatted address, address component and POIs. Any exception is caught
     * and printed. The response is still returned with whatever status fields were set, but
     * setRegeocodes is reached only if every element parsed.
     */
    private RegeoResponse parseRegeoResponse(String value) {
        RegeoResponse response = new RegeoResponse(Parcel.obtain());
        List<RegeoResponse.RegeocodeBean> regeocodesList = new ArrayList<>();
        try {
            RegeoResponse.RegeocodeBean.AddressComponentBean.BuildingBean building = new RegeoResponse.RegeocodeBean.AddressComponentBean.BuildingBean(Parcel.obtain());
            RegeoResponse.RegeocodeBean.AddressComponentBean.StreetNumberBean street = new RegeoResponse.RegeocodeBean.AddressComponentBean.StreetNumberBean(Parcel.obtain());
            JSONObject regeocode = parseResponseStatus(value, response);
            JSONArray regeocodes = regeocode.getJSONArray("regeocodes");
            for (int i = 0; i < regeocodes.length(); i++) {
                RegeoResponse.RegeocodeBean regeo = new RegeoResponse.RegeocodeBean(Parcel.obtain());
                JSONObject regeocodesObject = regeocodes.getJSONObject(i);
                if (regeocodesObject != null && regeocodesObject.optString("formatted_address") != null) {
                    regeo.setFormatted_address(regeocodesObject.optString("formatted_address"));
                }
                if (regeocodesObject != null) {
                    // getJSONObject and getJSONArray throw JSONException when the key is absent or
                    // holds another type. An element missing addressComponent, neighborhood,
                    // building, streetNumber or pois therefore sends the whole list to the catch
                    // below.
                    JSONObject addressComponentObject = regeocodesObject.getJSONObject("addressComponent");
                    RegeoResponse.RegeocodeBean.AddressComponentBean address = parseAddressComponent(addressComponentObject);
                    regeo.setAddressComponent(address);
                    // fillNeighborhood writes the neighborhood name and type into the shared
                    // building bean, and fillBuilding then overwrites them from the building
                    // object, so the building values win.
                    fillNeighborhood(addressComponentObject, building);
                    JSONObject buildingObject = addressComponentObject.getJSONObject("building");
                    building = fillBuilding(buildingObject, building);
                    JSONObject streetNumberObject = addressComponentObject.getJSONObject("streetNumber");
                    street = fillStreetNumber(streetNumberObject, buildingObject, street);
                    JSONArray poisArray = regeocodesObject.getJSONArray("pois");
                    if (poisArray != null) {
                        regeo.setPois(parsePois(poisArray));
                    }
                }
                regeocodesList.add(regeo);
            }
            Logger.d("list", JSON.toJSONString(regeocodesList));
            response.setRegeocodes(regeocodesList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Parses the raw string, copies info, status and infocode onto response, and returns the root
     * object so the caller can read regeocodes from it. Malformed JSON throws JSONException to the
     * caller before any field is set.
     */
    private JSONObject parseResponseStatus(String value, RegeoResponse response) throws JSONException {
        JSONObject regeocode = new JSONObject(value);
        if (regeocode.optString("info") != null) {
            response.setInfo(regeocode.optString("info"));
        }
        if (regeocode.optString("status") != null) {
            response.setStatus(regeocode.optString("status"));
        }
        if (regeocode.optString("infocode") != null) {
            response.setInfocode(regeocode.optString("infocode"));
        }
        return regeocode;
    }

    /**
     * Builds one PoiBean per array element in array order, copying id, address, name, type and
     * businessarea. An element that is not a JSON object throws JSONException.
     */
    private List<RegeoResponse.RegeocodeBean.PoiBean> parsePois(JSONArray array) throws JSONException {
        List<RegeoResponse.RegeocodeBean.PoiBean> pois = new ArrayList<>();
        for (int k = 0; k < array.length(); k++) {
            RegeoResponse.RegeocodeBean.PoiBean poi = new RegeoResponse.RegeocodeBean.PoiBean(Parcel.obtain());
            JSONObject poiObject = array.getJSONObject(k);
            if (poiObject != null) {
                if (poiObject.optString("id") != null) {
                    poi.setId(poiObject.optString("id"));
                }
                if (poiObject.optString("address") != null) {
                    poi.setAddress(poiObject.optString("address"));
                }
                if (poiObject.optString("name") != null) {
                    poi.setName(poiObject.optString("name"));
                }
                if (poiObject.optString("type") != null) {
                    poi.setType(poiObject.optString("type"));
                }
                if (poiObject.optString("businessarea") != null) {
                    poi.setBusinessarea(poiObject.optString("businessarea"));
                }
            }
            pois.add(poi);
        }
        return pois;
    }

    /**
     * Copies street, number, location, direction and distance into the given bean and returns that
     * same bean; a null streetNumber returns it unchanged.
     */
    private RegeoResponse.RegeocodeBean.AddressComponentBean.StreetNumberBean
    fillStreetNumber(JSONObject streetNumber, JSONObject buildingObject,
                     RegeoResponse.RegeocodeBean.AddressComponentBean.StreetNumberBean streetNumberBean) {
        if (streetNumber != null) {
            if (streetNumber.optString("street") != null) {
                streetNumberBean.setStreet(streetNumber.optString("street"));
            }
            if (streetNumber.optString("number") != null) {
                streetNumberBean.setNumber(streetNumber.optString("number"));
            }
            if (streetNumber.optString("location") != null) {
                streetNumberBean.setLocation(streetNumber.optString("location"));
            }
            if (streetNumber.optString("direction") != null) {
                streetNumberBean.setDirection(streetNumber.optString("direction"));
            }
            if (streetNumber.optString("distance") != null) {
                streetNumberBean.setDistance(streetNumber.optString("distance"));
            }
        }
        return streetNumberBean;
    }

    /**
     * Copies name and type into the given bean and returns it; a null buildingObject leaves it
     * unchanged.
     */
    private RegeoResponse.RegeocodeBean.AddressComponentBean.BuildingBean fillBuilding(JSONObject buildingObject,
                                                                                       RegeoResponse.RegeocodeBean.AddressComponentBean.BuildingBean building) {
        if (buildingObject != null) {
            if (buildingObject.optString("name") != null) {
                building.setName(buildingObject.optString("name"));
            }
            if (buildingObject.optString("type") != null) {
                building.setType(buildingObject.optString("type"));
            }
        }
        return building;
    }

    /**
     * Unlike fillBuilding, this looks up the neighborhood object itself, so a missing key throws
     * JSONException before the null check is reached.
     */
    private RegeoResponse.RegeocodeBean.AddressComponentBean.BuildingBean fillNeighborhood(JSONObject addressComponentObject,
                                                           RegeoResponse.RegeocodeBean.AddressComponentBean.BuildingBean building) throws JSONException {
        JSONObject neighborhood = addressComponentObject.getJSONObject("neighborhood");
        if (neighborhood != null) {
            if (neighborhood.optString("name") != null) {
                building.setName(neighborhood.optString("name"));
            }
            if (neighborhood.optString("type") != null) {
                building.setType(neighborhood.optString("type"));
            }
        }
        return building;
    }

    /**
     * Creates a new bean and copies country, province, township, adcode, towncode, city, citycode
     * and district into it; a null argument yields an empty bean.
     */
    private RegeoResponse.RegeocodeBean.AddressComponentBean parseAddressComponent(JSONObject addressComponent) {
        RegeoResponse.RegeocodeBean.AddressComponentBean address = new RegeoResponse.RegeocodeBean.AddressComponentBean(Parcel.obtain());
        if (addressComponent != null) {
            if (addressComponent.optString("country") != null) {
                address.setCountry(addressComponent.optString("country"));
            }
            if (addressComponent.optString("province") != null) {
                address.setProvince(addressComponent.optString("province"));
            }
            if (addressComponent.optString("township") != null) {
                address.setTownship(addressComponent.optString("township"));
            }
            if (addressComponent.optString("adcode") != null) {
                address.setAdcode(addressComponent.optString("adcode"));
            }
            if (addressComponent.optString("towncode") != null) {
                address.setTowncode(addressComponent.optString("towncode"));
            }
            if (addressComponent.optString("city") != null) {
                address.setCity(addressComponent.optString("city"));
            }
            if (addressComponent.optString("citycode") != null) {
                address.setCitycode(addressComponent.optString("citycode"));
            }
            if (addressComponent.optString("district") != null) {
                address.setDistrict(addressComponent.optString("district"));
            }
        }
        return address;
    }

    /**
     * Used by both onLoad paths. It signals onStarting on subscription, onLoad or onError per
     * result, and onCompelete at the end.
     */
    private class LoadSubscriber extends BaseObserver<JourneyLogResponse> {

        @Override
        public void onSuccess(JourneyLogResponse response) {
            DeviceUtils.requireNonNull(response);
            DeviceUtils.requireNonNull(response.getServiceResult());
            // A reply can arrive successfully and still carry a failed service result. That case
            // goes to view.onError with the server's message rather than through onFailure, and
            // loading stays true until completion.
            if (response.getServiceResult().isSuccess()) {
                // The page index and total size come from the response's pagination block.
                view.onLoad(response.getList(), response.getPagination().getPageIndex(), response.getPagination().getTotleSize());
            } else {
                DeviceUtils.requireNonNull(response.getServiceResult().getError());
                view.onError(response.getServiceResult().getError().getMessage());
            }
        }

        @Override
        public void onFailure(String msg) {
            view.onError(msg);
            loading = false;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Calls BaseObserver's onSubscribe, then stores the disposable for unSubscribe before
            // signalling the view.
            super.onSubscribe(d);
            loadDisposable = d;
            view.onStarting();
            loading = true;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            view.onCompelete();
            loading = false;
        }
    }
}
