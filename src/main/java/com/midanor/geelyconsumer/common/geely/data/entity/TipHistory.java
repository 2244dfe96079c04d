/*
 * Stores one search-tip history entry as an ORMLite row keyed by poiID, and converts to and from
 * the AMap Tip type. The Tip constructor copies the tip's ids, text and coordinates and marks the
 * entry as a POI. The String constructor keeps only a name and marks it as not a POI. Both
 * constructors stamp the update date held by BaseEntity, and getTip builds a new Tip from the
 * stored fields.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class TipHistory extends BaseEntity{
    /**
     * Row key: entries with the same poiID share one key. A name-only entry from the String
     * constructor leaves poiID null.
     */
    @DatabaseField(id = true)
    private String poiID ;
    @DatabaseField
    private String adCode ;
    @DatabaseField
    private String address ;
    @DatabaseField
    private String district ;
    @DatabaseField
    private String name ;
    @DatabaseField
    private double latitude ;
    @DatabaseField
    private double longitude ;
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

    /**
     * No-arg constructor for ORMLite, which creates the object first and fills the fields when it
     * loads a row.
     */
    public TipHistory() {
        super();
    }

    public TipHistory(Tip tip) {
        super();
        // Stamps creation time as the update date through BaseEntity's setter.
        setUpdateDate(new Date());
        this.poiID = tip.getPoiID();
        this.adCode = tip.getAdcode();
        this.address = tip.getAddress();
        this.district = tip.getDistrict();
        this.name = tip.getName();
        // When the tip has no point, latitude and longitude stay 0.0.
        if(tip.getPoint()!=null){
            this.latitude = tip.getPoint().getLatitude();
            this.longitude = tip.getPoint().getLongitude();
        }
        isPoi = true;
    }

    public TipHistory(String name) {
        super();
        setUpdateDate(new Date());
        this.name = name;
        isPoi = false;
    }

    public Tip getTip() {
        Tip tip = new Tip();
        tip.setAdcode(adCode);
        tip.setAddress(address);
        tip.setDistrict(district);
        tip.setID(poiID);
        tip.setName(name);
        // A position is set in every case, so a name-only entry or one without a point comes back
        // at 0.0, 0.0 rather than with a null position.
        tip.setPostion(new LatLonPoint(latitude,longitude));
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
