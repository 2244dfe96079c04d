// Stand-in for the closed AMap 3D map SDK: a marker on the map. The map draws nothing; a marker
// keeps its state and knows whether it is still on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private final String title;
    private final String snippet;
    private boolean visible;
    private boolean flat;
    private boolean infoWindowShown;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.visible = options.visible;
        this.flat = options.flat;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void remove() {
        owner.remove(this);
    }
}
