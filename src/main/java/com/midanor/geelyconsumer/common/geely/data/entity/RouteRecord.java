/*
 * Pairs an AMap search tip with a route result; the constructor fills both with empty objects so
 * the getters return non-null values until a setter is given null.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import com.amap.api.services.help.Tip;
import com.amap.api.services.route.RouteResult;

public class RouteRecord {
    private Tip tip;
    private RouteResult result;

    public RouteRecord() {
        tip = new Tip();
        result = new RouteResult();

    }

    public Tip getTip() {
        return tip;
    }

    public RouteResult getResult() {
        return result;
    }

    public void setTip(Tip tip) {
        this.tip = tip;
    }

    public void setResult(RouteResult result) {
        this.result = result;
    }

}
