package com.midanor.standin;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the geely part (see StandInServer): the car-net service
 * under /geelyTCAccess/tcservices/, answered by a GeelyCarService kept in the server's store, and
 * the map web service's reverse geocoding (/v3/geocode/regeo) that the journey list calls.
 */
class GeelyRoutes {

    static void register(StandInServer s) {
        s.route("*", GeelyCarService.BASE + "*", request -> {
            String json = GeelyCarService.of(s).handle(request.method,
                    request.path.substring(GeelyCarService.BASE.length()), request.params, request.body);
            return new StandInServer.Response(200, "application/json; charset=utf-8",
                    json.getBytes(StandardCharsets.UTF_8));
        });
        s.route("GET", "/v3/geocode/regeo", request -> new StandInServer.Response(200, "application/json; charset=utf-8",
                GeelyCarService.regeo(String.valueOf(request.param("location"))).getBytes(StandardCharsets.UTF_8)));
    }
}
