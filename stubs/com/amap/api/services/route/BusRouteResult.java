// Stand-in for the closed AMap search SDK: public-transport routes. The stand-in plans none.
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
}
