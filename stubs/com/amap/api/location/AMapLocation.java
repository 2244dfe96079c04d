// Stand-in for the closed AMap location SDK: a location fix with its address parts and error code.
package com.amap.api.location;

import android.location.Location;

/**
 * The address parts live in package fields that AMapLocationClient.current sets.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    int locationType = 1;
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String adCode = "";
    String address = "";
    String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    /**
     * This is always 0 in this stub, unlike AMap, where a GPS fix reports its satellite count.
     */
    public int getSatellites() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
