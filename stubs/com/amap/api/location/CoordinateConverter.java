// Stand-in for the closed AMap location SDK: whether a point has map data, i.e. lies in China's
// bounding box (the maker's maps cover China), computed from the point.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    public CoordinateConverter(Context context) {
    }

    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05;
    }
}
