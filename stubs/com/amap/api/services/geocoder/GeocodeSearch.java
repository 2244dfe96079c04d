// Stand-in for the closed AMap search SDK: reverse geocoding computed over the places the stand-in
// holds (StandInPlaces). The region (province, city, district) is the nearest place's; the
// address is that place's when it lies within the radius, else the region's; the places within
// the radius come nearest first. The answer comes on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    private RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        List<PoiItem> nearest = StandInPlaces.search(null, null, null, query.point, 0);
        if (nearest.isEmpty()) {
            return new RegeocodeAddress("", "", "", "", "", nearest);
        }
        PoiItem place = nearest.get(0);
        String region = place.getProvinceName() + place.getCityName() + place.getAdName();
        List<PoiItem> within = StandInPlaces.search(null, null, null, query.point, Math.max(1, (int) query.radius));
        String address = within.isEmpty() ? region : region + place.getSnippet();
        return new RegeocodeAddress(address, place.getProvinceName(), place.getCityName(), place.getAdName(),
                place.getAdCode(), within);
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
