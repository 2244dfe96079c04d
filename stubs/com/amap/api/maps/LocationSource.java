// Stand-in for the closed AMap 3D map SDK: where the map gets the user's location from.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
