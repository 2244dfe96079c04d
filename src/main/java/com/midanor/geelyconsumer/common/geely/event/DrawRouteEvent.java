/*
 * Holds an AMap RouteResult with an int selection; the constructor overwrites both initial values,
 * and no setters exist, so they stay fixed.
 */
package com.midanor.geelyconsumer.common.geely.event;

import com.amap.api.services.route.RouteResult;

public class DrawRouteEvent {

    private int selection = 0;
    private RouteResult result = null;

    public DrawRouteEvent(int selection, RouteResult result) {
        this.selection = selection;
        this.result = result;
    }

    public int getSelection() {
        return selection;
    }

    public RouteResult getResult() {
        return result;
    }
}
