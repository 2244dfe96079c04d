/*
 * A request body of a title and a coordinate pair. lat and lon are primitive doubles, so a
 * coordinate that was never set holds 0.0 instead of being absent.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of POST ihu/send/to/car: a place for the head unit.
 */
public class CMASendToCarRequest {
    private String title;
    private double lat;
    private double lon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
