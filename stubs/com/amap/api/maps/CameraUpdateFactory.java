// Stand-in for the closed AMap 3D map SDK: camera changes. Fitting bounds centres on them and
// picks the largest whole zoom at which they fit a 256-pixel tile per zoom step, less padding, in
// the map's size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current) {
                return position;
            }
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current) {
                LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                double pixels = Math.max(1, AMap.VIEW_SIZE - 2 * padding);
                float zoom = span <= 0 ? AMap.MAX_ZOOM
                        : (float) Math.floor(Math.log(pixels * 360 / (256 * span)) / Math.log(2));
                zoom = Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom));
                return new CameraPosition(center, zoom, 0, 0);
            }
        });
    }
}
