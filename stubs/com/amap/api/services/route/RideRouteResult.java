// Stand-in for the closed AMap search SDK: cycling routes. The stand-in plans none.
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
}
