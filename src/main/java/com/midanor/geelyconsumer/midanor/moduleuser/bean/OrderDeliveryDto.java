/*
 * Holds a delivery address: receiver and mobile, then province, city and region each paired with
 * an id string, and a free detail line. All ten fields are strings with direct accessors. Nothing
 * keeps a name in step with its id, so setting province without provinceId leaves them mismatched.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class OrderDeliveryDto implements Serializable {
    /**
     * A plain string that this class neither reads nor checks.
     */
    private String relationId;
    private String receiver;
    /**
     * Kept as a string, so leading zeros or a plus sign survive, and no format is checked.
     */
    private String mobile;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String region;
    private String regionId;
    /**
     * Free-form text beside the structured province, city and region fields; nothing here joins
     * them into one address.
     */
    private String detail;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
