/*
 * Runs reverse geocoding through AMap. Each call builds a fresh GeocodeSearch on the stored
 * Context, attaches the caller's listener, and starts an asynchronous lookup whose result reaches
 * that listener.
 */
package com.midanor.geelyconsumer.geely.manager;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 *
 * 对于GeoSearch使用的简单封装
 */

public class GeoCoderManager {

    private Context context;

    public GeoCoderManager(Context context) {
        this.context = context;
    }


    public void geoCodeSearch(LatLonPoint lp, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
        // Looks up the address within a 200 metre radius of lp, with lp read as AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }
}
