/*
 * Declares a Retrofit GET to the AMap web reverse-geocode endpoint that returns the raw response
 * text for a location string.
 */
package com.midanor.geelyconsumer.geely.netapi;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AmapWebServicesInterface {
    @GET("/v3/geocode/regeo?batch=true&output=json&extensions=all&key=YOUR_AMAP_WEB_KEY")
    Observable<String> getJorneyLogLocation(@Query("location") String location);

}
