// Stand-in for the closed AMap search SDK: a place found for an address.
package com.amap.api.services.geocoder;

public class GeocodeAddress {
    private final String formatAddress;

    GeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
