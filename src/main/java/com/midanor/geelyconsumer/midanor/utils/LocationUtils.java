/*
 * Turns an AMap location result into a multi-line text report. On success it lists position,
 * accuracy, provider, speed, bearing, satellites, address fields and fix time; on failure it lists
 * error code, info and detail; both end with the time the report was built. formatTime formats
 * these timestamps through one static SimpleDateFormat that is created on first use and given a
 * new pattern on later calls.
 */
package com.midanor.geelyconsumer.midanor.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocationUtils {
    // URL
    public static final String URL_KEY = "URL";

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    // 文件的位置
    public static final String LOCATION_PAGE_URL = "file:///android_asset/location.html";

    private static SimpleDateFormat dateFormat = null;

    /**
     * Synchronized on the class, so two reports are never built at the same time; a null location
     * gives null.
     */
    public static synchronized String formatLocation(AMapLocation location) {
        if (null == location) {
            return null;
        }

        StringBuffer str = new StringBuffer();
        // Any error code other than LOCATION_SUCCESS takes the failure branch.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            str.append("定位成功" + "\n");
            str.append("定位类型: " + location.getLocationType() + "\n");
            str.append("经    度    : " + location.getLongitude() + "\n");
            str.append("纬    度    : " + location.getLatitude() + "\n");
            str.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            str.append("提供者    : " + location.getProvider() + "\n");

            str.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
            str.append("角    度    : " + location.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            str.append("星    数    : " + location.getSatellites() + "\n");
            str.append("国    家    : " + location.getCountry() + "\n");
            str.append("省            : " + location.getProvince() + "\n");
            str.append("市            : " + location.getCity() + "\n");
            str.append("城市编码 : " + location.getCityCode() + "\n");
            str.append("区            : " + location.getDistrict() + "\n");
            str.append("区域 码   : " + location.getAdCode() + "\n");
            str.append("地    址    : " + location.getAddress() + "\n");
            str.append("兴趣点    : " + location.getPoiName() + "\n");
            // 定位完成的时间
            str.append("定位时间: " + formatTime(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
        } else {
            // 定位失败
            str.append("定位失败" + "\n");
            str.append("错误码:" + location.getErrorCode() + "\n");
            str.append("错误信息:" + location.getErrorInfo() + "\n");
            str.append("错误描述:" + location.getLocationDetail() + "\n");
        }
        // 定位之后的回调时间
        str.append("回调时间: " + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

        return str.toString();
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long time, String format) {
        // A null or empty format falls back to the default pattern.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        if (dateFormat == null) {
            try {
                // Created once with Locale.CHINA; if construction throws, dateFormat stays null
                // and the result is "NULL".
                dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            } catch (Throwable e) {

            }
        } else {
            // Changes the shared formatter's pattern, which stays set for the next call.
            dateFormat.applyPattern(format);
        }

        return dateFormat != null ? dateFormat.format(time) : "NULL";
    }
}
