/*
 * Bundles a route request: the start and end points packed into an AMap RouteSearch.FromAndTo, the
 * related search Tip, a tag for what triggered the request, and whether a walking route is wanted.
 */
package com.midanor.geelyconsumer.common.geely.event;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.RouteSearch;

public class RouteEvent {

    public final static int FROM_DRAG = 0x0001;
    public final static int FROM_POI = 0x0002;

    private RouteSearch.FromAndTo fromAndTo = null;
    private Tip tip = null;
    /**
     * Holds the FROM_DRAG or FROM_POI tag passed as fromWhere, not the origin point, which lives
     * in fromAndTo.
     */
    private int from = 0;
    private boolean isWalk = false;

    public RouteEvent(LatLonPoint from, LatLonPoint to, Tip tip, int fromWhere) {
        this.fromAndTo = new RouteSearch.FromAndTo(from, to);
        this.tip = tip;
        this.from = fromWhere;
    }

    /**
     * isWalk stays false unless this overload is used.
     */
    public RouteEvent(LatLonPoint from, LatLonPoint to, Tip tip, int fromWhere, boolean isWalk) {
        this(from, to, tip, fromWhere);
        this.isWalk = isWalk;
    }

    public boolean isWalk() {
        return isWalk;
    }

    public RouteSearch.FromAndTo getFromAndTo() {
        return fromAndTo;
    }

    public Tip getTip() {
        return tip;
    }

    public int getFrom() {
        return from;
    }
}
