package com.midanor.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the car-net service (/geelyTCAccess/tcservices/...). It is not the real service
 * that commands vehicles: it keeps accounts, bound vehicles and each vehicle's state in memory,
 * applies remote commands to that state, and queues for each command the push messages the app
 * waits for (the car unit's "sent" and then the result; takePushes), for the push stand-in to deliver.
 */
public class GeelyCarService {
    public static final String BASE = "/geelyTCAccess/tcservices/";
    private static final String[] CAPABILITIES = {"remote_centra_lockstatus", "door_lock_switch_control",
            "honk_flash", "remote_start_engine", "remote_climate_control", "remote_trunk_open",
            "remote_window_open", "remote_window_close", "remote_air_condition_switch",
            "remote_seat_preheat_switch", "vehicle_position", "total_mileage", "fuel_capacity",
            "fuel_consumption_per_hundred_kilometers", "drving_log", "send_to_car", "pickup_friends",
            "remote_control_activate_switch", "vehicle_status_report", "vehiecle_doors_status",
            "windows_rolling_status", "door_lock_switch_status"};

    static class User {
        String userId;
        String password;
        String pin;
        String token;
        final List<String> vins = new ArrayList<>();
        final List<JsonObject> favourites = new ArrayList<>();
        final List<JsonObject> pushes = new ArrayList<>();
    }

    static class Vehicle {
        String vin;
        String plateNo = "";
        String owner;
        String customerMobile;
        String colorCode = "01";
        boolean activated = true;
        boolean locked = true;
        boolean engineRunning;
        boolean trunkOpen;
        boolean windowsOpen;
        boolean climateOn;
        boolean journalLog = true;
        int odometer = 12000;
        final List<JsonObject> journeys = new ArrayList<>();
        long updateTime = System.currentTimeMillis();
        final long boundAt = System.currentTimeMillis();
        float fuelLitres;

        /** Litres per 100 km over the trips made; 0 before any trip. */
        float fuelPer100km() {
            float km = 0;
            for (JsonObject journey : journeys) {
                km += journey.get("traveledDistance").getAsFloat();
            }
            return km == 0 ? 0 : fuelLitres * 100 / km;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final List<JsonObject> gathered = new ArrayList<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();

    /** The car service of this server, made afresh after each reset of the server's store. */
    public static GeelyCarService of(StandInServer server) {
        List<Map<String, Object>> holder = server.collection("geely");
        synchronized (holder) {
            if (holder.isEmpty()) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("service", new GeelyCarService());
                holder.add(entry);
            }
            return (GeelyCarService) holder.get(0).get("service");
        }
    }

    /** An account as if registered earlier. */
    public synchronized void addUser(String userId, String password) {
        User user = new User();
        user.userId = userId;
        user.password = password;
        users.put(userId, user);
    }

    /** A vehicle bound to an account, as the dealer binds it. */
    public synchronized void addVehicle(String userId, String vin, String plateNo) {
        offerVehicle(userId, vin, plateNo);
        vehicles.get(vin).owner = userId;
        users.get(userId).vins.add(vin);
    }

    /** A vehicle the dealer bound to a customer's number, offered to that account until it adds it. */
    public synchronized void offerVehicle(String mobile, String vin, String plateNo) {
        Vehicle vehicle = new Vehicle();
        vehicle.vin = vin;
        vehicle.plateNo = plateNo;
        vehicle.customerMobile = mobile;
        vehicles.put(vin, vehicle);
    }

    /** A trip the car made: start and end time, distance in km, from and to (degrees). */
    public synchronized void addJourney(String vin, long startTime, long endTime, float km,
                                        double fromLat, double fromLng, double toLat, double toLng) {
        Vehicle vehicle = vehicles.get(vin);
        JsonObject journey = new JsonObject();
        journey.addProperty("tripId", vehicle.journeys.size() + 1);
        journey.addProperty("startTime", startTime);
        journey.addProperty("endTime", endTime);
        journey.addProperty("traveledDistance", km);
        journey.addProperty("fuelConsumption", km * 0.07f);
        vehicle.fuelLitres += km * 0.07f;
        journey.addProperty("startOdometer", vehicle.odometer);
        vehicle.odometer += Math.round(km);
        journey.addProperty("endOdometer", vehicle.odometer);
        journey.addProperty("avgSpeed", km * 3600000f / Math.max(1, endTime - startTime));
        JsonArray waypoints = new JsonArray();
        JsonArray trackpoints = new JsonArray();
        for (JsonObject point : new JsonObject[]{waypoint(fromLat, fromLng), waypoint(toLat, toLng)}) {
            waypoints.add(point);
            JsonObject trackpoint = new JsonObject();
            trackpoint.add("position", point);
            trackpoints.add(trackpoint);
        }
        // the trip list gives the ends of the trip; its track is asked for separately
        journey.add("waypoints", new JsonArray());
        journey.add("trackpoints", trackpoints);
        journey.add("track", waypoints);
        vehicle.journeys.add(journey);
    }

    /** A position as the car reports it: degrees x 3 600 000. */
    private static JsonObject waypoint(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", Math.round(lat * 3600000));
        point.addProperty("longitude", Math.round(lng * 3600000));
        point.addProperty("posCanBeTrusted", true);
        return point;
    }

    public synchronized void setActivated(String vin, boolean activated) {
        vehicles.get(vin).activated = activated;
    }

    /** The push messages waiting for the account's device, oldest first; taking them empties the queue. */
    public synchronized List<String> takePushes(String userId) {
        List<String> out = new ArrayList<>();
        User user = users.get(userId);
        if (user != null) {
            for (JsonObject push : user.pushes) {
                out.add(push.toString());
            }
            user.pushes.clear();
        }
        return out;
    }

    /** The last SMS code sent to a phone, as the phone would show it. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized boolean isLocked(String vin) {
        return vehicles.get(vin).locked;
    }

    public synchronized boolean isClimateOn(String vin) {
        return vehicles.get(vin).climateOn;
    }

    public synchronized boolean isActivated(String vin) {
        return vehicles.get(vin).activated;
    }

    public synchronized boolean isEngineRunning(String vin) {
        return vehicles.get(vin).engineRunning;
    }

    public synchronized String plateNo(String vin) {
        return vehicles.get(vin).plateNo;
    }

    public synchronized String owner(String vin) {
        return vehicles.get(vin).owner;
    }

    public synchronized String pin(String userId) {
        return users.get(userId).pin;
    }

    public synchronized List<JsonObject> gathered() {
        return new ArrayList<>(gathered);
    }

    /**
     * Answers one call: the path after BASE, the query as a map, the body text. Returns the JSON
     * text of the answer.
     */
    public synchronized String handle(String method, String path, Map<String, String> query, String body) {
        String[] p = path.split("/");
        JsonObject in = body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (path.equals("user/login") && method.equals("POST")) {
            return login(in).toString();
        } else if (path.equals("user/logout")) {
            User user = users.get(str(in, "account"));
            if (user != null) {
                user.token = null;
            }
            JsonObject out = result(0);
            out.addProperty("success", true);
            return out.toString();
        } else if (path.equals("alias/bind/record") || path.startsWith("behavior/gather/")) {
            if (path.startsWith("behavior/gather/")) {
                gathered.add(in);
            }
            return serviceResult(0).toString();
        } else if (path.equals("user") && method.equals("POST")) {
            return register(in).toString();
        } else if (p[0].equals("verification") && p[1].equals("mobilePhone")) {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(p[2], code);
            return result(0).toString();
        } else if (p[0].equals("verification")) {
            return (code(p[1], query.get("verificationcode")) == 0 ? serviceResult(0)
                    : serviceResultError(30009, "verification code wrong").getAsJsonObject("serviceResult")).toString();
        } else if (p[0].equals("identity") && p[1].equals("resetPassword")) {
            User user = users.get(p[2]);
            int code = user == null ? 2 : code(p[2], query.get("verificationcode"));
            if (code == 0) {
                user.password = str(in, "newPassword");
            }
            return serviceResult(code).toString();
        } else if (path.startsWith("user/pin/verify/")) {
            User user = users.get(p[3]);
            JsonObject out = result(0);
            boolean exists = user != null && user.pin != null;
            out.addProperty("verifyResult", p.length > 4 ? exists && user.pin.equals(p[4]) : exists);
            return out.toString();
        } else if (path.startsWith("user/pin/setup/")) {
            users.get(p[3]).pin = query.get("pin");
            return serviceResult(0).toString();
        } else if (p[0].equals("user") && p.length == 2 && method.equals("GET")) {
            return userInfo(p[1]).toString();
        } else if (p[0].equals("user") && p.length == 2 && method.equals("PUT")) {
            return bindOperation(p[1], query.get("operation"), in).toString();
        } else if (p[0].equals("collection")) {
            return favourites(method, p, query, in).toString();
        } else if (path.equals("user/session/update")) {
            return serviceResult(0).toString();
        } else if (path.equals("data/dictionary")) {
            JsonObject dict = new JsonObject();
            for (String key : new String[]{"rdlwaitTime", "rduwaitTime", "rhlwaitTime", "rshwaitTime", "rcewaitTime",
                    "reswaitTime", "rtlwaitTime", "jouwaitTime", "rwswaitTime", "rtuwaitTime", "rpcwaitTime"}) {
                dict.addProperty(key, 30000);
            }
            dict.addProperty("pm25", 75);
            return list(dict).toString();
        } else if (path.startsWith("data/dictionary/csp/")) {
            JsonObject color = new JsonObject();
            color.addProperty("key", p[3]);
            color.addProperty("value", "COLOR.01".equals(p[3]) ? "白色" : "黑色");
            return list(color).toString();
        } else if (p[0].equals("capability")) {
            JsonArray caps = new JsonArray();
            int id = 1;
            Vehicle vehicle = vehicles.get(p[1]);
            for (String function : vehicle == null || vehicle.owner == null ? new String[0] : CAPABILITIES) {
                JsonObject cap = new JsonObject();
                cap.addProperty("vin", p[1]);
                cap.addProperty("id", id++);
                cap.addProperty("functionId", function);
                cap.addProperty("valueEnable", true);
                caps.add(cap);
            }
            if (caps.size() > 0) {
                // the PIN is asked for every remote command but finding the car
                JsonObject pin = new JsonObject();
                pin.addProperty("vin", p[1]);
                pin.addProperty("id", id);
                pin.addProperty("functionId", "pin_switch");
                pin.addProperty("valueEnable", true);
                pin.addProperty("valueEnum", "honk_flash");
                caps.add(pin);
            }
            JsonObject out = result(0);
            out.add("list", caps);
            return out.toString();
        } else if (path.equals("vehicle")) {
            return vehicleList(query).toString();
        } else if (path.startsWith("customer/vehicle/plantNo/")) {
            vehicles.get(p[3]).plateNo = str(in, "plateNo");
            return serviceResult(0).toString();
        } else if (path.startsWith("vehicle/status/state/")) {
            JsonObject state = new JsonObject();
            state.addProperty("vin", p[3]);
            state.addProperty("journalLogState", vehicles.get(p[3]).journalLog ? 1 : 0);
            return list(state).toString();
        } else if (path.startsWith("vehicle/status/journalLog/") && method.equals("PUT")) {
            vehicles.get(p[3]).journalLog = body.contains("\"enable\"");
            return result(1).toString();
        } else if (path.startsWith("vehicle/status/journalLog/") || path.startsWith("nev/vehicle/status/journalLog/")) {
            return journeys(vehicles.get(p[p.length - 1]), query).toString();
        } else if (path.startsWith("vehicle/status/history/") && p.length == 4) {
            return track(vehicles.get(p[3]), parseLong(query.get("startTime")), parseLong(query.get("endTime"))).toString();
        } else if (path.startsWith("internal/services/service/in-use-tservice")) {
            return inUseServices(vehicles.get(query.get("vin"))).toString();
        } else if (path.startsWith("vehicle/status/ranking/")) {
            return ranking(p[3], p[5]).toString();
        } else if (p[0].equals("vehicle") && p[1].equals("status") && p.length == 3) {
            return vehicleStatus(p[2]).toString();
        } else if (path.startsWith("nev/vehicle/status/") && p.length == 4) {
            JsonObject out = new JsonObject();
            out.add("result", result(0));
            JsonObject status = new JsonObject();
            status.addProperty("odometer", vehicles.get(p[3]).odometer);
            status.addProperty("stateOfCharge", 80f);
            out.add("vehicleStatus", status);
            return out.toString();
        } else if (path.startsWith("vehicle/telematics/activate/")) {
            Vehicle vehicle = vehicles.get(p[3]);
            if (method.equals("PUT")) {
                vehicle.activated = Boolean.parseBoolean(query.get("activate"));
                return serviceResult(0).toString();
            }
            JsonObject out = result(0);
            out.addProperty("activated", vehicle.activated);
            return out.toString();
        } else if (p[0].equals("vehicle") && p[1].equals("telematics")) {
            return remoteControl(p[2], in).toString();
        } else if (path.startsWith("user/") && path.endsWith("/volume")) {
            JsonObject out = result(0);
            out.addProperty("code", "200");
            out.addProperty("usedDataVolume", 1024);
            out.addProperty("totalDataVolume", 5120);
            return out.toString();
        }
        JsonObject error = new JsonObject();
        error.addProperty("code", 404);
        error.addProperty("message", "no such service: " + method + " " + path);
        JsonObject sr = new JsonObject();
        sr.addProperty("operationResult", 2);
        sr.add("error", error);
        JsonObject out = new JsonObject();
        out.add("serviceResult", sr);
        return out.toString();
    }

    /** The car's trips that start within the asked days, newest first, one page of them (from 1). */
    private JsonObject journeys(Vehicle vehicle, Map<String, String> query) {
        long from = parseDay(query.get("startTime"), Long.MIN_VALUE);
        long to = parseDay(query.get("endTime"), Long.MAX_VALUE);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject journey : vehicle.journeys) {
            long start = journey.get("startTime").getAsLong();
            if (start >= from && start <= to) {
                hits.add(journey);
            }
        }
        hits.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
        int size = parseInt(query.get("pageSize"), 10);
        int index = parseInt(query.get("pageIndex"), 1);
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(hits.size(), index * size); i++) {
            list.add(hits.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", index);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("totleSize", hits.size());
        JsonObject out = result(0);
        out.add("list", list);
        out.add("pagination", pagination);
        return out;
    }

    private static long parseDay(String text, long otherwise) {
        try {
            return new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(text).getTime();
        } catch (Exception e) {
            return otherwise;
        }
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The positions the car reported during the trips between the two times. */
    private JsonObject track(Vehicle vehicle, long from, long to) {
        JsonArray list = new JsonArray();
        for (JsonObject journey : vehicle.journeys) {
            long start = journey.get("startTime").getAsLong();
            if (start >= from && start <= to) {
                for (JsonElement point : journey.getAsJsonArray("track")) {
                    JsonObject basic = new JsonObject();
                    basic.add("position", point);
                    JsonObject sample = new JsonObject();
                    sample.add("basicVehicleStatus", basic);
                    sample.addProperty("updateTime", start);
                    list.add(sample);
                }
            }
        }
        JsonObject out = result(0);
        out.add("list", list);
        return out;
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return otherwise;
        }
    }

    /**
     * Stand-in for the map service's batch reverse geocoding: it cannot name places, so each
     * point is answered with its own coordinates as the address.
     */
    public static String regeo(String locations) {
        JsonArray regeocodes = new JsonArray();
        for (String location : locations.split("\\|")) {
            JsonObject component = new JsonObject();
            component.addProperty("country", "");
            component.addProperty("province", "Stand-in province");
            component.addProperty("city", "Stand-in city");
            component.addProperty("citycode", "000");
            component.addProperty("district", "");
            component.add("building", new JsonObject());
            component.add("neighborhood", new JsonObject());
            component.add("streetNumber", new JsonObject());
            JsonObject regeocode = new JsonObject();
            regeocode.addProperty("formatted_address", location);
            regeocode.add("addressComponent", component);
            regeocode.add("pois", new JsonArray());
            regeocodes.add(regeocode);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        out.add("regeocodes", regeocodes);
        return out.toString();
    }

    /** The services the car's subscription covers: remote control, navigation, data, for a year from binding. */
    private JsonObject inUseServices(Vehicle vehicle) {
        JsonArray services = new JsonArray();
        if (vehicle != null && vehicle.owner != null) {
            String[][] offered = {{"RC", "Remote control", "control"}, {"NAV", "Send to car", "navigation"},
                    {"DATA", "Data package", "data"}};
            for (String[] service : offered) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", service[0] + "-" + vehicle.vin);
                bean.addProperty("type", service[0]);
                bean.addProperty("name", service[1]);
                bean.addProperty("category", service[2]);
                bean.addProperty("subscriptionTime", String.valueOf(vehicle.boundAt));
                bean.addProperty("expirationTime", String.valueOf(vehicle.boundAt + 365L * 86_400_000));
                services.add(bean);
            }
        }
        JsonObject out = result(0);
        out.add("inUseServices", services);
        out.addProperty("totalRows", services.size());
        return out;
    }

    /**
     * The owned cars ranked by total mileage (most first) or by fuel use per 100 km (least
     * first), with the asking car's own place.
     */
    private JsonObject ranking(String type, String vin) {
        boolean mileage = "odometer".equals(type);
        List<Vehicle> ranked = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.owner != null) {
                ranked.add(vehicle);
            }
        }
        ranked.sort((a, b) -> mileage ? Integer.compare(b.odometer, a.odometer)
                : Float.compare(a.fuelPer100km(), b.fuelPer100km()));
        JsonArray top = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            Vehicle vehicle = ranked.get(i);
            JsonObject entry = new JsonObject();
            entry.addProperty("vin", vehicle.vin);
            entry.addProperty("userId", vehicle.owner);
            entry.addProperty("odometer", (float) vehicle.odometer);
            entry.addProperty("aveFuelConsumption", vehicle.fuelPer100km());
            entry.addProperty("orderNumber", i + 1);
            entry.addProperty("isMyRanking", vehicle.vin.equals(vin));
            top.add(entry);
            if (vehicle.vin.equals(vin)) {
                mine = entry;
            }
        }
        JsonObject out = result(0);
        out.add("topRanking", top);
        out.add("myRanking", mine);
        return out;
    }

    /** A user's favourite places: listed a page at a time (from 0), added, deleted by id. */
    private JsonObject favourites(String method, String[] p, Map<String, String> query, JsonObject in) {
        if (method.equals("POST")) {
            User user = users.get(str(in, "userId"));
            JsonObject favourite = in.deepCopy();
            user.favourites.add(0, favourite);
            JsonObject out = result(0);
            out.add("collection", favourite);
            return out;
        }
        if (method.equals("DELETE")) {
            User user = users.get(query.get("userId"));
            boolean removed = user != null && user.favourites.removeIf(
                    f -> f.get("collectionId").getAsString().equals(query.get("collectionId")));
            return removed ? serviceResult(0) : serviceResultError(404, "no such place").getAsJsonObject("serviceResult");
        }
        User user = users.get(p[1]);
        int size = parseInt(query.get("pageSize"), 15);
        int index = parseInt(query.get("pageIndex"), 0);
        JsonArray list = new JsonArray();
        for (int i = index * size; i < Math.min(user.favourites.size(), (index + 1) * size); i++) {
            list.add(user.favourites.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", index);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("totleSize", user.favourites.size());
        JsonObject out = result(0);
        out.add("list", list);
        out.add("pagination", pagination);
        return out;
    }

    /** Places the user keeps as favourites (collectionId, name). */
    public synchronized List<String> favouriteNames(String userId) {
        List<String> names = new ArrayList<>();
        for (JsonObject f : users.get(userId).favourites) {
            names.add(f.getAsJsonObject("interestCollection").get("name").getAsString());
        }
        return names;
    }

    private JsonObject login(JsonObject in) {
        User user = users.get(str(in, "account"));
        JsonObject out;
        if (user == null) {
            out = serviceResultError(30002, "account or password wrong");
            out.addProperty("success", false);
            return out;
        }
        user.token = UUID.randomUUID().toString();
        out = result(0);
        out.addProperty("success", true);
        out.addProperty("userId", user.userId);
        out.addProperty("alias", "alias_" + user.userId);
        out.addProperty("accessToken", user.token);
        out.addProperty("idToken", "id-" + user.token);
        out.addProperty("tcToken", "tc-" + user.token);
        out.addProperty("refreshToken", "refresh-" + user.token);
        out.addProperty("expiresIn", "7200");
        return out;
    }

    private JsonObject register(JsonObject in) {
        String userId = str(in, "userId");
        if (users.containsKey(userId)) {
            return serviceResultError(30001, "account exists").getAsJsonObject("serviceResult");
        }
        addUser(userId, str(in, "password"));
        return serviceResult(0);
    }

    private int code(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile)) ? 0 : 2;
    }

    private JsonObject userInfo(String userId) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("mobilePhone", userId);
        return users.containsKey(userId) ? list(info) : serviceResultError(30003, "no such user");
    }

    private JsonObject bindOperation(String userId, String operation, JsonObject in) {
        User user = users.get(userId);
        if ("unbind".equals(operation)) {
            String vin = str(in, "vin");
            user.vins.remove(vin);
            vehicles.get(vin).owner = null;
        } else if ("confirm".equals(operation)) {
            String vin = str(in, "vin");
            user.vins.add(vin);
            vehicles.get(vin).owner = userId;
        }
        return serviceResult(0);
    }

    private JsonObject vehicleList(Map<String, String> query) {
        JsonArray list = new JsonArray();
        String userId = query.get("userId");
        String mobile = query.get("customerMobileNo");
        for (Vehicle vehicle : vehicles.values()) {
            boolean match = query.containsKey("vin") ? vehicle.vin.equals(query.get("vin"))
                    : mobile != null ? mobile.equals(vehicle.customerMobile) && !mobile.equals(vehicle.owner)
                    : userId != null && userId.equals(vehicle.owner);
            if (match) {
                JsonObject profile = new JsonObject();
                profile.addProperty("vin", vehicle.vin);
                profile.addProperty("plateNo", vehicle.plateNo);
                profile.addProperty("colorCode", vehicle.colorCode);
                profile.addProperty("seriesName", "Stand-in series");
                profile.addProperty("modelCode", "SI-1");
                profile.addProperty("ihuId", "ihu-" + vehicle.vin);
                profile.addProperty("msisdn", "1440000" + vehicle.vin.substring(vehicle.vin.length() - 4));
                profile.addProperty("vehicleType", 0);
                profile.addProperty("fuelTankCapacity", 50);
                list.add(profile);
            }
        }
        JsonObject out = result(0);
        out.add("list", list);
        return out;
    }

    private JsonObject vehicleStatus(String vin) {
        Vehicle vehicle = vehicles.get(vin);
        JsonObject basic = new JsonObject();
        basic.addProperty("engineStatus", vehicle.engineRunning ? "engine_running" : "engine_off");
        basic.addProperty("distanceToEmpty", 420);
        JsonObject position = new JsonObject();
        position.addProperty("latitude", 111052800);
        position.addProperty("longitude", 437580000);
        position.addProperty("posCanBeTrusted", true);
        basic.add("position", position);
        JsonObject safety = new JsonObject();
        safety.addProperty("centralLocked", vehicle.locked);
        for (String door : new String[]{"doorAllOpenNormal", "doorDriverOpenNormal", "doorPassengerOpenNormal",
                "doorDriverRearOpenNormal", "doorPassengerRearOpenNormal", "engineHoodNormal"}) {
            safety.addProperty(door, true);
        }
        safety.addProperty("doorAllLockNormal", vehicle.locked);
        safety.addProperty("trunkNormal", !vehicle.trunkOpen);
        JsonObject maintenance = new JsonObject();
        maintenance.addProperty("odometer", vehicle.odometer);
        JsonObject additional = new JsonObject();
        additional.add("drivingSafetyStatus", safety);
        additional.add("maintenanceStatus", maintenance);
        JsonObject climate = new JsonObject();
        for (String window : new String[]{"winStatusDriver", "winStatusPassenger", "winStatusDriverRear", "winStatusPassengerRear"}) {
            climate.addProperty(window, vehicle.windowsOpen ? 0 : 2);
        }
        additional.add("climateStatus", climate);
        JsonObject status = new JsonObject();
        status.add("basicVehicleStatus", basic);
        status.add("additionalVehicleStatus", additional);
        status.addProperty("updateTime", vehicle.updateTime);
        JsonObject out = new JsonObject();
        out.add("result", result(0));
        out.add("vehicleStatus", status);
        return out;
    }

    /**
     * Takes the command, answers "submitted" with a session, applies it to the vehicle and queues
     * the "sent to the car" and result pushes for the owner. An unactivated vehicle answers 16031;
     * a wrong PIN fails.
     */
    private JsonObject remoteControl(String vin, JsonObject in) {
        Vehicle vehicle = vehicles.get(vin);
        if (vehicle == null) {
            return serviceResultError(10031, "vehicle not bound");
        }
        if (!vehicle.activated) {
            return serviceResultError(16031, "remote service not activated");
        }
        User owner = users.get(vehicle.owner);
        String pin = str(in, "pin");
        if (pin != null && owner.pin != null && !owner.pin.equals(pin)) {
            return serviceResultError(30011, "wrong PIN");
        }
        String serviceId = str(in, "serviceId");
        boolean start = !"stop".equals(str(in, "command"));
        if ("RDL".equals(serviceId)) {
            vehicle.locked = true;
        } else if ("RDU".equals(serviceId)) {
            vehicle.locked = false;
        } else if ("RES".equals(serviceId)) {
            vehicle.engineRunning = start;
        } else if ("RTU".equals(serviceId)) {
            vehicle.trunkOpen = true;
        } else if ("RWS".equals(serviceId)) {
            vehicle.windowsOpen = start;
        } else if ("RCC".equals(serviceId) || "RCE".equals(serviceId)) {
            vehicle.climateOn = start;
        } else if ("JOU".equals(serviceId)) {
            vehicle.journalLog = start;
        }
        vehicle.updateTime = System.currentTimeMillis();
        String sessionId = UUID.randomUUID().toString();
        JsonObject out = result(1);
        out.addProperty("vin", vin);
        out.addProperty("serviceId", serviceId);
        out.addProperty("sessionId", sessionId);
        // the car's unit first reports the command arrived, then its result
        owner.pushes.add(push(vin, serviceId, sessionId, 3, serviceId + " sent to the car"));
        owner.pushes.add(push(vin, serviceId, sessionId, 0, serviceId + " done"));
        return out;
    }

    private static JsonObject push(String vin, String serviceId, String sessionId, int operationResult, String content) {
        JsonObject push = result(operationResult);
        push.addProperty("vin", vin);
        push.addProperty("serviceId", serviceId);
        push.addProperty("sessionId", sessionId);
        push.addProperty("content", content);
        push.addProperty("group", 2);
        return push;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject serviceResult(int operationResult) {
        JsonObject out = new JsonObject();
        out.addProperty("operationResult", operationResult);
        return out;
    }

    static JsonObject result(int operationResult) {
        JsonObject out = new JsonObject();
        out.add("serviceResult", serviceResult(operationResult));
        return out;
    }

    static JsonObject serviceResultError(int code, String message) {
        JsonObject sr = serviceResult(2);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        sr.add("error", error);
        JsonObject out = new JsonObject();
        out.add("serviceResult", sr);
        return out;
    }

    private static JsonObject list(JsonObject item) {
        JsonObject out = result(0);
        JsonArray list = new JsonArray();
        list.add(item);
        out.add("list", list);
        return out;
    }
}
