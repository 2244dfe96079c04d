/*
 * Records one String per order stage, from waitConfirm through confirmed, waitProduce, producing,
 * onRoad, waitVehicle and done, plus invalid. The class does no date handling: each getter returns
 * exactly the text its setter stored, or null if none was set. Nothing links the fields, so a
 * later stage may be set while an earlier one stays null.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;

public class OrderProcessTime implements Serializable {

    private String waitConfirm;
    private String confirmed;
    private String waitProduce;
    private String producing;
    private String onRoad;
    private String waitVehicle;
    private String done;
    /**
     * invalid sits beside the progress stages rather than after done; nothing here stops both done
     * and invalid from holding values at once.
     */
    private String invalid;

    public String getWaitConfirm() {
        return waitConfirm;
    }

    public void setWaitConfirm(String waitConfirm) {
        this.waitConfirm = waitConfirm;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public String getWaitProduce() {
        return waitProduce;
    }

    public void setWaitProduce(String waitProduce) {
        this.waitProduce = waitProduce;
    }

    public String getProducing() {
        return producing;
    }

    public void setProducing(String producing) {
        this.producing = producing;
    }

    public String getOnRoad() {
        return onRoad;
    }

    public void setOnRoad(String onRoad) {
        this.onRoad = onRoad;
    }

    public String getWaitVehicle() {
        return waitVehicle;
    }

    public void setWaitVehicle(String waitVehicle) {
        this.waitVehicle = waitVehicle;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }
}
