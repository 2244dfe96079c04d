/*
 * Carries an order request as a mutable bean: a promo name, point and fee totals, and references
 * to a Card, a Vehicle and an EquipBean. Values are stored as given and only returned by getters.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class ReqOrderInfo implements Serializable {
    private String promoName;
    /**
     * An int, while OrderDetail uses longs for point figures, so copying between them needs a
     * cast.
     */
    private int totalPoint;
    /**
     * A double, unlike the long amounts elsewhere, so converting needs explicit rounding.
     */
    private double totalFee;
    private Card card;
    /**
     * Vehicle carries its own promoName, totalPoint and totalFee, and nothing keeps those in step
     * with this object's fields.
     */
    private Vehicle vehicle;
    private EquipBean equip;

    public EquipBean getEquip() {
        return equip;
    }

    public void setEquip(EquipBean equip) {
        this.equip = equip;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

}
