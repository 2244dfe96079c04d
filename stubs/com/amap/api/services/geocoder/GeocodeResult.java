// Stand-in for the closed AMap search SDK: the answer to a geocoding (address to point) request.
// The stand-in makes no such request (nothing asks for one), so a result holds what it is given.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses = new ArrayList<>();

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
