package com.midanor.standin;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the geelymap part (see StandInServer): the car service's
 * rankings, violations, pickup invitations, places sent to the car and achievements, plus the
 * AMap web service's reverse geocoding and static map (journeys, tracks, in-use services and
 * favourites are the car service's, GeelyCarService). What a car would report (rankings,
 * violations, achievements) is kept in the server's store, added through the add* methods; the
 * answers are computed from it and from what the app posts.
 */
public class GeelyMapRoutes {
    private static final String BASE = GeelyCarService.BASE;

    static void register(final StandInServer s) {
        s.route("GET", BASE + "vehicle/status/ranking/{kind}/vehicleModel/{vin}", kept(s, "geelymap.ranked", r -> ranking(s, r)));
        s.route("GET", BASE + "peccancy/violations", r -> violations(s, r));
        s.route("GET", BASE + "pickup/{vin}", r -> pickup(s, r));
        s.route("POST", BASE + "pickup/update", r -> updatePickup(s, r));
        s.route("POST", BASE + "sent2car/sent", r -> sentToCar(s, r, "sent2car"));
        s.route("POST", BASE + "ihu/send/to/car", r -> sentToCar(s, r, "ihu"));
        s.route("GET", BASE + "user/{userId}/achievements", r -> achievements(s, r));
        s.route("GET", "/v3/geocode/regeo", r -> regeo(r));
        s.route("GET", "/v3/staticmap", r -> staticMap(r));
    }

    /**
     * The car service (GeelyCarService) answers this too, from its own cars; the answer comes
     * from here once this store holds what a test or a run added through the add* methods.
     */
    private static StandInServer.Handler kept(final StandInServer s, final String store, final StandInServer.Handler mine) {
        return r -> {
            if (!s.collection(store).isEmpty()) {
                return mine.handle(r);
            }
            String json = GeelyCarService.of(s).handle(r.method, r.path.substring(BASE.length()), r.params, r.body);
            return new StandInServer.Response(200, "application/json; charset=utf-8",
                    json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        };
    }

    /** A vehicle of the same model as seen by the ranking: its odometer, L/100km and position. */
    public static void addRankedVehicle(StandInServer s, String vin, String userId, float odometer,
                                        float aveFuelConsumption, double lat, double lng) {
        s.collection("geelymap.ranked").add(StandInServer.map("vin", vin, "userId", userId, "odometer", odometer,
                "aveFuelConsumption", aveFuelConsumption, "lat", lat, "lng", lng));
    }

    /** A traffic violation recorded against a plate. */
    public static void addViolation(StandInServer s, String plateNo, String type, String address, String time,
                                    String fine, String point, boolean handled) {
        s.collection("geelymap.violations").add(StandInServer.map("plate", plateNo, "violation_type", type,
                "address", address, "time", time, "fine", fine, "point", point, "handled", handled));
    }

    /** A user's progress on one achievement of a type (the grid it shows in). */
    public static void addAchievement(StandInServer s, String userId, String type, String amCode, String amName,
                                      int current, int target, long finishTime) {
        s.collection("geelymap.achievements").add(StandInServer.map("userId", userId, "type", type,
                "amCode", amCode, "amName", amName, "currentValue", current, "targetValue", target,
                "finishTime", finishTime));
    }

    private static StandInServer.Response ranking(StandInServer s, StandInServer.Request r) {
        final String kind = r.pathParams.get("kind");
        String vin = r.pathParams.get("vin");
        int radius = intParam(r, "radius", 0);
        // The car reports its position in milliarcseconds (3 600 000 to a degree).
        double lat = intParamLong(r, "latitude") / 3600000.0;
        double lng = intParamLong(r, "longitude") / 3600000.0;
        List<Map<String, Object>> ranked = new ArrayList<>();
        for (Map<String, Object> v : s.collection("geelymap.ranked")) {
            double km = StandInPlaces.distance(new LatLonPoint(lat, lng),
                    new LatLonPoint((Double) v.get("lat"), (Double) v.get("lng"))) / 1000;
            if (radius <= 0 || km <= radius || vin.equals(v.get("vin"))) {
                ranked.add(v);
            }
        }
        // Mileage ranks the longest first; fuel consumption the most frugal first.
        ranked.sort((a, b) -> "odometer".equals(kind)
                ? Float.compare((Float) b.get("odometer"), (Float) a.get("odometer"))
                : Float.compare((Float) a.get("aveFuelConsumption"), (Float) b.get("aveFuelConsumption")));
        JsonArray top = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            Map<String, Object> v = ranked.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("vin", (String) v.get("vin"));
            item.addProperty("userId", (String) v.get("userId"));
            item.addProperty("odometer", (Float) v.get("odometer"));
            item.addProperty("aveFuelConsumption", (Float) v.get("aveFuelConsumption"));
            item.addProperty("orderNumber", i + 1);
            item.addProperty("sysTimestamp", System.currentTimeMillis());
            top.add(item);
            if (vin.equals(v.get("vin"))) {
                mine = item;
            }
        }
        JsonObject out = GeelyCarService.result(0);
        out.add("topRanking", top);
        out.add("myRanking", mine);
        return json(out);
    }

    private static StandInServer.Response violations(StandInServer s, StandInServer.Request r) {
        String plate = r.param("license_platenum");
        JsonObject out = new JsonObject();
        if (plate == null || plate.isEmpty()) {
            out.addProperty("status", "error");
            return json(out);
        }
        JsonArray list = new JsonArray();
        for (Map<String, Object> v : s.collection("geelymap.violations")) {
            if (plate.equals(v.get("plate"))) {
                JsonObject item = StandInServer.GSON.toJsonTree(v).getAsJsonObject();
                item.remove("plate");
                list.add(item);
            }
        }
        out.addProperty("status", "ok");
        out.add("violation_info", list);
        return json(out);
    }

    /** The car's open pickup invitation, made at the first request; its link is what is shared. */
    private static StandInServer.Response pickup(StandInServer s, StandInServer.Request r) {
        String vin = r.pathParams.get("vin");
        Map<String, Object> invitation = null;
        for (Map<String, Object> p : s.collection("geelymap.pickups")) {
            if (vin.equals(p.get("vin")) && "0".equals(p.get("status"))) {
                invitation = p;
            }
        }
        if (invitation == null) {
            long id = s.nextId();
            invitation = StandInServer.map("vin", vin, "id", (int) id, "status", "0",
                    "registrationId", r.param("registrationId"),
                    "link", s.baseUrl() + "/pickup/share/" + id);
            s.collection("geelymap.pickups").add(invitation);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", (Integer) invitation.get("id"));
        item.addProperty("link", (String) invitation.get("link"));
        item.addProperty("status", (String) invitation.get("status"));
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject out = GeelyCarService.result(0);
        out.add("list", list);
        return json(out);
    }

    private static StandInServer.Response updatePickup(StandInServer s, StandInServer.Request r) {
        String id = r.jsonField("id");
        for (Map<String, Object> p : s.collection("geelymap.pickups")) {
            if (String.valueOf(p.get("id")).equals(id)) {
                p.put("status", r.jsonField("status"));
                return json(GeelyCarService.serviceResult(0));
            }
        }
        return json(GeelyCarService.serviceResultError(404, "no such pickup").getAsJsonObject("serviceResult"));
    }

    private static StandInServer.Response sentToCar(StandInServer s, StandInServer.Request r, String channel) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        s.collection("geelymap.sentToCar").add(StandInServer.map("channel", channel, "vin", r.param("vin"),
                "body", body));
        if (channel.equals("ihu")) {
            return json(GeelyCarService.serviceResult(0));
        }
        boolean hasDevice = body.has("deviceId") && !body.get("deviceId").isJsonNull()
                && !body.get("deviceId").getAsString().isEmpty();
        JsonObject out = GeelyCarService.result(0);
        out.addProperty("success", hasDevice);
        out.addProperty("code", hasDevice ? 0 : 8);
        return json(out);
    }

    private static StandInServer.Response achievements(StandInServer s, StandInServer.Request r) {
        String userId = r.pathParams.get("userId");
        JsonObject data = new JsonObject();
        for (Map<String, Object> a : s.collection("geelymap.achievements")) {
            if (userId.equals(a.get("userId"))) {
                String type = (String) a.get("type");
                if (!data.has(type)) {
                    data.add(type, new JsonArray());
                }
                JsonObject item = StandInServer.GSON.toJsonTree(a).getAsJsonObject();
                item.remove("userId");
                item.remove("type");
                data.getAsJsonArray(type).add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", data);
        return json(out);
    }

    /** Reverse geocoding of "lng,lat|lng,lat..." to the nearest known place of each point. */
    private static StandInServer.Response regeo(StandInServer.Request r) {
        String location = r.param("location");
        JsonObject out = new JsonObject();
        if (location == null || location.isEmpty()) {
            out.addProperty("status", "0");
            out.addProperty("info", "INVALID_PARAMS");
            out.addProperty("infocode", "20000");
            return json(out);
        }
        JsonArray regeocodes = new JsonArray();
        for (String pair : location.split("\\|")) {
            String[] lngLat = pair.split(",");
            LatLonPoint point = new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            List<PoiItem> byDistance = StandInPlaces.search("", "", "", point, 0);
            PoiItem nearest = byDistance.isEmpty() ? null : byDistance.get(0);
            JsonObject component = new JsonObject();
            JsonObject regeocode = new JsonObject();
            if (nearest != null) {
                component.addProperty("province", nearest.getProvinceName());
                component.addProperty("city", nearest.getCityName());
                component.addProperty("district", nearest.getAdName());
                component.addProperty("adcode", nearest.getAdCode());
                regeocode.addProperty("formatted_address", nearest.getProvinceName() + nearest.getCityName()
                        + nearest.getAdName() + nearest.getSnippet());
            }
            // The real service fills in the street, building and neighborhood details and can list
            // nearby pois; here they always stay empty, whatever the extensions parameter asks
            // for.
            component.add("building", new JsonObject());
            component.add("streetNumber", new JsonObject());
            component.add("neighborhood", new JsonObject());
            regeocode.add("addressComponent", component);
            regeocode.add("pois", new JsonArray());
            regeocodes.add(regeocode);
        }
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        out.add("regeocodes", regeocodes);
        return json(out);
    }

    /**
     * The map picture of a place or a journey. Drawing maps is the provider's renderer, which is
     * not rebuilt: the stand-in answers one plain light-grey image of the size asked ("w*h").
     */
    private static StandInServer.Response staticMap(StandInServer.Request r) {
        int width = 400;
        int height = 200;
        // Only size is read here; location, zoom, markers, paths and key, which the real static
        // map service uses, are all ignored.
        String size = r.param("size");
        if (size != null && size.matches("\\d+\\*\\d+")) {
            width = Math.min(1000, Integer.parseInt(size.split("\\*")[0]));
            height = Math.min(1000, Integer.parseInt(size.split("\\*")[1]));
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Math.max(1, width), Math.max(1, height),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xE0E0E0));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            return StandInServer.text(500, e.getMessage());
        }
        return new StandInServer.Response(200, "image/png", png.toByteArray());
    }

    private static int intParam(StandInServer.Request r, String name, int fallback) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static long intParamLong(StandInServer.Request r, String name) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    private static StandInServer.Response json(JsonObject out) {
        return new StandInServer.Response(200, "application/json; charset=utf-8",
                out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
