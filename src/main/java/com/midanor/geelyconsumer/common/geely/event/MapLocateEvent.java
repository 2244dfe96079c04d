/*
 * Wraps one AMap LatLng, set once by the constructor and read through getLatLng; it is null if
 * null was passed.
 */
package com.midanor.geelyconsumer.common.geely.event;

import com.amap.api.maps.model.LatLng;

/**
 * 移动地图时发出事件
 */

public class MapLocateEvent {

    private LatLng latLng = null;

    public MapLocateEvent(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
