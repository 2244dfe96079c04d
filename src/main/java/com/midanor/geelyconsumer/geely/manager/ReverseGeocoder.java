/*
 * Starts an asynchronous AMap reverse-geocode lookup for one point, creating a new GeocodeSearch
 * for each call and delivering the result to the caller's listener.
 */
package com.midanor.geelyconsumer.geely.manager;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

public class ReverseGeocoder {
    private Context context = null;

    public ReverseGeocoder(Context context) {
        this.context = context;
    }

    public void reverseGeocode(LatLonPoint latLonPoint, GeocodeSearch.OnGeocodeSearchListener listener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(listener);
        // 200 is the search radius around the point, and "autonavi" names the coordinate system
        // the point is given in.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

}
