/*
 * Turns a list of map points into one pipe-separated coordinate string and sends it to the Amap
 * web service through a Retrofit interface, returning the reply as an RxJava Observable of String.
 * The Retrofit instance and its service proxy are static and built on first use, so later calls
 * reuse the same OkHttpClient, converters and base URL.
 */
package com.midanor.geelyconsumer.geely.netapi;

import com.midanor.geelyconsumer.common.app.AppConfig;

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

public class AmapServiceClient {

    private static Retrofit retrofit = null;
    private static AmapWebServicesInterface amapService = null;

    private static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    private static AmapWebServicesInterface getAmapService() {

        if (amapService == null) {
            // StringConverterFactory is registered before Gson, and Retrofit asks converter
            // factories in order, so it gets the first chance at every body before Gson is tried.
            retrofit = new Retrofit.Builder()
                    .client(createHttpClient())
                    .addConverterFactory(StringConverterFactory.getInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(AppConfig.standInUrl() != null ? AppConfig.standInUrl() : "http://restapi.amap.com")
                    .build();

            amapService = retrofit.create(AmapWebServicesInterface.class);
        }

        return amapService;
    }

    public static Observable<String> queryJourneyLocation(List<LatLonPoint> list) {

        StringBuilder sb = new StringBuilder();

        LatLonPoint latLonPoint;
        for (int i = 0; i < list.size(); i++) {
            latLonPoint = list.get(i);
            // Each point is written longitude first, then latitude, with "|" between points but
            // not after the last: points (116.1, 39.9) and (116.2, 40.0) give
            // "116.1,39.9|116.2,40.0", and an empty list sends an empty string.
            sb.append(latLonPoint.getLongitude()).append(",").append(latLonPoint.getLatitude());
            if (i != list.size() - 1) {
                sb.append("|");
            }
        }
        Log.e("KKK", "location : " + sb.toString());
        return getAmapService().getJorneyLogLocation(sb.toString());
    }


}
