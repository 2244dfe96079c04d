/*
 * Persists one search-history entry with ORMLite, built either from a Tip suggestion or from a
 * bare keyword, and turns it back into a Tip through getTip. The isPoi flag records which
 * constructor made the entry, but getTip does not pass that flag on.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class TipHistory extends BaseEntity {
    /**
     * poiID is the primary key and is taken from the Tip, so saving a second history entry for the
     * same POI targets the same row.
     */
    @DatabaseField(id = true)
    private String poiID;
    @DatabaseField
    private String address;
    @DatabaseField
    private String district;
    @DatabaseField
    private String name;
    @DatabaseField
    private double latitude;
    @DatabaseField
    private double longitude;
    @DatabaseField
    private String adCode;
    @DatabaseField
    private boolean isPoi;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public boolean isPoi() {
        return isPoi;
    }

    public void setPoi(boolean poi) {
        isPoi = poi;
    }

    public TipHistory() {

    }

    public TipHistory(Tip tip) {
        // Both constructors stamp the inherited update date with the current time when the entry
        // is built.
        this.setUpdateDate(new Date());
        this.poiID = tip.getPoiID();
        this.adCode = tip.getAdcode();
        this.address = tip.getAddress();
        this.district = tip.getDistrict();
        this.name = tip.getName();
        // When the tip has no point, latitude and longitude stay 0.0, and getTip later rebuilds a
        // point at (0.0, 0.0) instead of leaving it empty.
        if (tip.getPoint() != null) {
            this.latitude = tip.getPoint().getLatitude();
            this.longitude = tip.getPoint().getLongitude();
        }
        this.isPoi = true;
    }

    /**
     * A keyword entry keeps only name; poiID, address, district and adCode stay null, and the
     * coordinates stay 0.0.
     */
    public TipHistory(String keyWord) {
        this.setUpdateDate(new Date());
        this.name = keyWord;
        this.isPoi = false;
    }

    public Tip getTip() {
        Tip tip = new Tip();
        tip.setAdcode(adCode);
        tip.setAddress(address);
        tip.setDistrict(district);
        tip.setID(poiID);
        tip.setName(name);
        // A new LatLonPoint is always attached, even for keyword entries, so the returned Tip's
        // position is never null.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        tip.setPostion(latLonPoint);
        return tip;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
