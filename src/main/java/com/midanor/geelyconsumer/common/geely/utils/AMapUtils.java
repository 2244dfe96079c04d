/*
 * Static helpers around the AMap map, navigation and search SDKs. They convert between the SDK
 * point types LatLng, LatLonPoint and NaviLatLng, and shift raw GPS coordinates into the map's
 * coordinate system through CoordinateConverter. They also turn POI search results into Tip items
 * and build bounds and web URLs for static map images and markers. A second group builds small
 * HTML fragments (colour, line breaks, non-breaking spaces) that fromHtmlText can render. All the
 * static helpers are self-contained and share no state.
 */
package com.midanor.geelyconsumer.common.geely.utils;

import com.midanor.geelyconsumer.common.app.AppConfig;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.widget.EditText;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.midanor.geelyconsumer.MyApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AMapUtils {
    private int routeType;

    @Retention(RetentionPolicy.CLASS)
    public @interface RouteType {
    }

    public static final int ROUTE_TYPE_START = 0;
    public static final int ROUTE_TYPE_END = 1;

    @RouteType
    private int getRouteType() {
        return routeType;
    }

    /**
     * A whitespace-only or missing text gives an empty string, and so does a null view; otherwise
     * leading and trailing whitespace is removed.
     */
    public static String getTrimmedText(EditText editText) {
        if (editText != null && editText.getText() != null && !editText.getText().toString().trim().equals("")) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    public static Spanned fromHtmlText(String text) {
        if (text == null)
            return null;

        // Newlines become <br /> first because HTML parsing treats a bare newline as plain
        // whitespace; null input gives null rather than an empty Spanned.
        return Html.fromHtml(text.replace("\n", "<br />"));
    }

    public static String wrapWithColor(String text, String color) {
        StringBuffer sb = new StringBuffer();
        // The colour goes in unquoted, so it must be a single token such as #FF0000; the text goes
        // in as is, so any markup in it is parsed with the rest.
        sb.append("<font color=").append(color).append(">").append(text).append("</font>");
        return sb.toString();
    }

    public static String getLineBreak() {
        return "<br />";
    }

    /**
     * Uses &nbsp; because ordinary spaces collapse when the result is parsed as HTML; 3 gives
     * three entities, and zero or negative gives "".
     */
    public static String getSpaces(int spaceSize) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < spaceSize; i++) {
            sb.append("&nbsp;");
        }
        return sb.toString();
    }

    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank, as does null.
        return str == null || str.trim().length() == 0;
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        // Copies latitude and longitude only; unlike convertFromGps no coordinate shift happens
        // here.
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        ArrayList<LatLng> latlngs = new ArrayList<LatLng>();
        // Point order is kept, and a null list throws on iteration.
        for (LatLonPoint p :
                points) {
            latlngs.add(toLatLng(p));
        }
        return latlngs;
    }

    public static String formatTime(long time) {
        // Formats in the device's default time zone, so 0 gives 1970-01-01 08:00:00 in a UTC+8
        // zone.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1 = new Date(time);
        return ft.format(d1);
    }

    public static LatLonPoint convertFromGps(LatLonPoint src) {
        // A new converter is built per call; tagging the source as GPS makes convert() return the
        // point shifted into the map's own system, and only latitude and longitude are carried
        // back.
        CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(new LatLng(src.getLatitude(), src.getLongitude()));
        // 执行转换操作
        LatLng amapPos = converter.convert();
        return new LatLonPoint(amapPos.latitude, amapPos.longitude);
    }

    public static NaviLatLng convertNaviFromGps(NaviLatLng src) {
        // Same conversion as convertFromGps, with the result kept in the navigation point type.
        CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(new LatLng(src.getLatitude(), src.getLongitude()));
        // 执行转换操作
        LatLng amapPos = converter.convert();
        return new NaviLatLng(amapPos.latitude, amapPos.longitude);
    }

    public static LatLng convertLatLngFromGps(LatLng src) {
        // Same conversion again, returning the converter's LatLng directly.
        CoordinateConverter converter = new CoordinateConverter(MyApplication.getInstance());
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(src);
        // 执行转换操作
        LatLng amapPos = converter.convert();
        return amapPos;
    }

    public static Tip toTip(PoiItem item) {
        // The POI snippet becomes the tip's address and its title the tip's name; the location is
        // passed through unconverted.
        Tip tip = new Tip();
        tip.setID(item.getPoiId());
        tip.setAdcode(item.getAdCode());
        tip.setAddress(item.getSnippet());
        tip.setName(item.getTitle());
        tip.setTypeCode(item.getTypeCode());
        tip.setPostion(item.getLatLonPoint());
        return tip;
    }

    public static ArrayList<Tip> toTipList(PoiResult result) {
        ArrayList<Tip> list = new ArrayList<Tip>();
        // Null items, items with no location and any point whose latitude or longitude is zero or
        // negative are dropped, so (0, 116.4) is skipped; the remaining items keep their order.
        for (int i = 0; i < result.getPois().size(); i++) {
            PoiItem item = result.getPois().get(i);
            if (item != null && item.getLatLonPoint() != null) {
                if (item.getLatLonPoint().getLatitude() > 0 && item.getLatLonPoint().getLongitude() > 0) {
                    list.add(AMapUtils.toTip(result.getPois().get(i)));
                }
            }
        }
        return list;
    }

    public static LatLngBounds buildBounds(LatLng a, LatLng b) {
        // Each axis is sorted separately so the corners may come in any order: a=(30,120),
        // b=(31,119) gives southwest (30,119) and northeast (31,120), the order LatLngBounds
        // takes.
        double max_lat = a.latitude > b.latitude ? a.latitude : b.latitude;
        double min_lat = a.latitude > b.latitude ? b.latitude : a.latitude;
        double max_lng = a.longitude > b.longitude ? a.longitude : b.longitude;
        double min_lng = a.longitude > b.longitude ? b.longitude : a.longitude;
        LatLngBounds latLngBounds = new LatLngBounds(new LatLng(min_lat, min_lng), new LatLng(max_lat, max_lng));
        return latLngBounds;
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * The map image service: the stand-in server when the app is pointed at one, else the map
     * provider's.
     */
    public static String staticMapBase() {
        // When AppConfig.standInUrl() returns null the public AMap REST host is used; otherwise
        // its value is the prefix for the image URL.
        String standIn = AppConfig.standInUrl();
        return standIn != null ? standIn : "http://restapi.amap.com";
    }

    /**
     * 根据经纬度构建静态图片url
     */
    public static String buildStaticMapUrl(double latitude, double longitude) {
        // The marker is written longitude first, as the AMap web APIs expect: (30.5, 120.1) yields
        // markers=mid,0xFF0000,:120.1,30.5 on an 800 by 400 image.
        String url = staticMapBase() + "/v3/staticmap?size=800*400&markers=mid,0xFF0000,:"
                + longitude
                + ","
                + latitude
                + "&key=" + "YOUR_AMAP_KEY";
        return url;
    }

    /**
     * 构建导航图标的url
     */
    public static String buildMarkerUrl(double latitude, double longitude, String name) {
        // Longitude comes first here as well; the name is appended URL-encoded.
        String url = "http://uri.amap.com/marker?position=" + longitude + "," +
                latitude + "&name=" + Uri.encode(name) +
                "&src=mypage&coordinate=gaode&callnative=0";
        return url;
    }
}
