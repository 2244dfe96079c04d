/*
 * Describes one dealer entry with text fields, coordinates and a distance, each exposed through a
 * plain getter and setter pair with no validation or conversion.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

public class CityDealerBean implements Serializable {
    private String address;
    private String companyName;
    private String facadePic;
    private String dealerCode;
    /**
     * Coordinates are kept as strings, so any map or distance math must parse them first, and a
     * null or non-numeric value only fails at that parse.
     */
    private String lng;
    private String lat;
    private String salesHotLine;
    /**
     * A primitive float, so an object whose distance was never set reports 0.0, which cannot be
     * told apart from a real zero distance.
     */
    private float distance;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getSalesHotLine() {
        return salesHotLine;
    }

    public void setSalesHotLine(String salesHotLine) {
        this.salesHotLine = salesHotLine;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFacadePic() {
        return facadePic;
    }

    public void setFacadePic(String facadePic) {
        this.facadePic = facadePic;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
