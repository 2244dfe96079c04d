// Stand-in for the closed AMap search SDK: the answer to a reverse-geocoding request.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
