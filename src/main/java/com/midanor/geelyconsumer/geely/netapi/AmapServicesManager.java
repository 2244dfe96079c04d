/*
 * Builds one Retrofit client for the Amap REST web service on first use and exposes a call that
 * turns a list of coordinates into the service's location string. getJorneyLogLocation joins the
 * points into one string and passes it to the interface that getAmapServicesManager returns. That
 * interface and its Retrofit are kept in static fields and reused by every later call.
 */
package com.midanor.geelyconsumer.geely.netapi;

import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.midanor.geelyconsumer.geely.activity.journeylog.converter.StringConverterFactory;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * manager for amap web services
 */

public class AmapServicesManager {
    /**
     * Built together with amapWebServicesInterface on the first request and kept for the life of
     * the process.
     */
    private static Retrofit retrofit = null;
    private static AmapWebServicesInterface amapWebServicesInterface = null;

    /**
     * 实例化OKHttpClient
     */
    private static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    /**
     * 实例化Retrofit
     */
    private static AmapWebServicesInterface getAmapServicesManager() {

        // Only the interface is checked, so once it exists the same Retrofit and client are
        // reused.
        if (amapWebServicesInterface == null) {
            // Retrofit consults converter factories in the order they are added, so
            // StringConverterFactory is offered each type before Gson.
            retrofit = new Retrofit.Builder()
                    .client(getClient())
                    .addConverterFactory(StringConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("http://restapi.amap.com")
                    .build();
            amapWebServicesInterface = retrofit.create(AmapWebServicesInterface.class);
        }

        return amapWebServicesInterface;
    }

    /**
     * Points are written longitude first, with pairs joined by '|'. For example, (lat 30.1, lon
     * 120.2) and (lat 30.3, lon 120.4) give "120.2,30.1|120.4,30.3". An empty list sends an empty
     * string.
     */
    public static Observable<String> getJorneyLogLocation(List<LatLonPoint> points) {
        StringBuilder locations = new StringBuilder();
        for (int i = 0; i < points.size(); i++) {
            LatLonPoint point = points.get(i);
            locations.append(point.getLongitude())
                    .append(",")
                    .append(point.getLatitude());
            // Leaves out the separator after the last point, so the string never ends with '|'.
            if (i != points.size() - 1) {
                locations.append("|");
            }
        }
        Log.e("KKK", "location : " + locations.toString());
        return getAmapServicesManager().getJorneyLogLocation(locations.toString());
    }


}
