package com.midanor.geelyconsumer.modulehome.utils;

import java.util.Locale;

/** Distances between coordinates, and route lengths and times as text (number + 2-character unit). */
public class GeoDistanceUtil {

    private static final double EARTH_RADIUS = 6378137.0;

    /** Great-circle distance in metres. */
    public static double calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /** Metres as kilometres with one decimal, e.g. "12.5公里". */
    public static String formatDistance(int metres) {
        return String.format(Locale.US, "%.1f公里", metres / 1000.0);
    }

    /** Seconds as whole minutes, e.g. "25分钟" (at least 1). */
    public static String formatDuration(int seconds) {
        return Math.max(1, (seconds + 59) / 60) + "分钟";
    }
}
