/*
 * Holds three text values for one route entry, each read and written through a plain getter and
 * setter pair, and being Serializable lets a whole instance pass through standard Java
 * serialization.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;

public class AsDriveRouteBean implements Serializable {

    private String route_title;
    private String route_time;
    /**
     * Kept as text rather than a number, so any unit or formatting arrives with the value and
     * nothing here does arithmetic on it.
     */
    private String route_mileage;

    //地址
    public String getRoute_title() {
        return route_title;
    }

    public void setRoute_title(String route_title) {
        this.route_title = route_title;
    }

    //时间
    public String getRoute_time() {
        return route_time;
    }

    public void setRoute_time(String route_time) {
        this.route_time = route_time;
    }

    //距离
    public String getRoute_mileage() {
        return route_mileage;
    }

    public void setRoute_mileage(String route_mileage) {
        this.route_mileage = route_mileage;
    }

}
