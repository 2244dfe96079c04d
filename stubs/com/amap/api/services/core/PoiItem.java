// Stand-in for the closed AMap search SDK: a place (id, point, name, address, type, region, phone).
package com.amap.api.services.core;

/**
 * Unlike the AMap SDK's PoiItem, this stub is not Parcelable, so it cannot be put into an Intent
 * or Bundle as a Parcelable.
 */
public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String typeCode = "";
    private String provinceName = "";
    private String cityName = "";
    private String adName = "";
    private String adCode = "";
    private String tel = "";
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /** Metres from the centre of the search, or -1 when the search had none. */
    public int getDistance() {
        return distance;
    }

    PoiItem at(int distance) {
        PoiItem copy = new PoiItem(poiId, latLonPoint, title, snippet);
        copy.typeCode = typeCode;
        copy.provinceName = provinceName;
        copy.cityName = cityName;
        copy.adName = adName;
        copy.adCode = adCode;
        copy.tel = tel;
        copy.distance = distance;
        return copy;
    }

    @Override
    public String toString() {
        return title;
    }
}
