// Stand-in for the closed AMap search SDK: the places the stand-in search knows, in place of the
// maker's map data and servers. Every search (input tips, POI search, reverse geocoding) is
// computed over this list: keyword, type code, city and distance from a point. It starts with the
// few places below, around the stand-in's default location; add() holds more.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class StandInPlaces {
    private static final double EARTH_RADIUS = 6371000;
    private static final List<PoiItem> PLACES = new ArrayList<>();

    static {
        reset();
    }

    private StandInPlaces() {
    }

    /** Back to the places the stand-in starts with. */
    public static synchronized void reset() {
        PLACES.clear();
        add(place("B0FFA0001", "西湖", "龙井路1号", 30.2590, 120.1300, "110202", "西湖区", "330106", ""));
        add(place("B0FFA0002", "杭州东站", "天城路1号", 30.2907, 120.2125, "150200", "上城区", "330102", ""));
        add(place("B0FFA0003", "武林广场", "体育场路武林广场", 30.2742, 120.1642, "110105", "拱墅区", "330105", ""));
        add(place("B0FFA0004", "示例品牌4S店(城西店)", "文一西路100号", 30.2838, 120.1012, "020101", "西湖区", "330106",
                "0571-88000001"));
        add(place("B0FFA0005", "示例品牌汽车维修中心", "钱江路200号", 30.2400, 120.1700, "030100", "上城区", "330102",
                "0571-88000002"));
        add(place("B0FFA0006", "加油站(文三路站)", "文三路300号", 30.2805, 120.1330, "010100", "西湖区", "330106", ""));
        add(place("B0FFA0007", "杭州萧山国际机场", "空港大道", 30.2295, 120.4340, "150104", "萧山区", "330109", ""));
        add(place("B0FFA0008", "湖滨停车场", "湖滨路50号", 30.2580, 120.1640, "150900", "上城区", "330102", ""));
    }

    public static synchronized void add(PoiItem place) {
        PLACES.add(place);
    }

    /** A place in the stand-in's province and city (Zhejiang, Hangzhou). */
    public static PoiItem place(String id, String name, String address, double latitude, double longitude,
                                String typeCode, String district, String adCode, String tel) {
        PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
        item.setTypeCode(typeCode);
        item.setProvinceName("浙江省");
        item.setCityName("杭州市");
        item.setAdName(district);
        item.setAdCode(adCode);
        item.setTel(tel);
        return item;
    }

    public static synchronized PoiItem byId(String id) {
        for (PoiItem place : PLACES) {
            if (place.getPoiId().equals(id)) {
                return place;
            }
        }
        return null;
    }

    /**
     * The places whose name or address holds every word of the keyword, whose type code falls in
     * one of the types ("020000" is a whole category, "020100" a class, "020101" one type; several
     * are joined with |), that lie in the city (a name or a 6-digit area code; empty is anywhere)
     * and, with a centre, within radius metres of it, nearest first, each with its distance.
     */
    public static synchronized List<PoiItem> search(String keyword, String types, String city,
                                                    final LatLonPoint center, int radius) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : PLACES) {
            if (!matchesKeyword(place, keyword) || !matchesType(place, types) || !inCity(place, city)) {
                continue;
            }
            int distance = center == null ? -1 : (int) Math.round(distance(center, place.getLatLonPoint()));
            if (center != null && radius > 0 && distance > radius) {
                continue;
            }
            found.add(place.at(distance));
        }
        if (center != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        return found;
    }

    /** The great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static boolean matchesKeyword(PoiItem place, String keyword) {
        if (keyword == null) {
            return true;
        }
        String text = (place.getTitle() + " " + place.getSnippet()).toLowerCase(Locale.ROOT);
        for (String word : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesType(PoiItem place, String types) {
        if (types == null || types.trim().isEmpty()) {
            return true;
        }
        for (String type : types.split("\\|")) {
            type = type.trim();
            if (!type.matches("\\d{6}")) {
                continue;
            }
            String prefix = type.endsWith("0000") ? type.substring(0, 2) : type.endsWith("00") ? type.substring(0, 4) : type;
            if (place.getTypeCode().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inCity(PoiItem place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        city = city.trim();
        if (city.matches("\\d{6}")) {
            return place.getAdCode().startsWith(city.substring(0, 4));
        }
        return place.getCityName().startsWith(city) || city.startsWith(place.getCityName())
                || place.getProvinceName().startsWith(city);
    }
}
