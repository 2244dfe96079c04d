/*
 * Represents one entry of a ranking list, holding vehicle, user, mileage, average fuel
 * consumption, list position and a flag for the current user's own entry. Its natural order,
 * defined in compareTo, puts entries with a positive orderNumber first in ascending order and
 * groups the rest at the end. A list of these can therefore be sorted directly.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class Ranking implements Comparable<Ranking> {
    private long sysTimestamp;
    private String vin;
    private Float odometer; //里程
    private Float aveFuelConsumption;
    private Integer orderNumber;
    private String userId;

    /**
     * Set by the caller; compareTo ignores it, so marking an entry as the user's own does not move
     * it in the sort.
     */
    private boolean isMyRanking;

    public boolean isMyRanking() {
        return isMyRanking;
    }

    public void setMyRanking(boolean myRanking) {
        isMyRanking = myRanking;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getSysTimestamp() {
        return sysTimestamp;
    }

    public void setSysTimestamp(long sysTimestamp) {
        this.sysTimestamp = sysTimestamp;
    }

    public Float getOdometer() {
        return odometer;
    }

    public void setOdometer(Float odometer) {
        this.odometer = odometer;
    }

    public Float getAveFuelConsumption() {
        return aveFuelConsumption;
    }

    public void setAveFuelConsumption(Float aveFuelConsumption) {
        this.aveFuelConsumption = aveFuelConsumption;
    }


    /**
     * Sorts ascending by orderNumber; entries with a null or non-positive orderNumber come after
     * the ranked ones.
     */
    @Override
    public int compareTo(Ranking ranking) {
        if (ranking == null) {
            // Any entry sorts after null.
            return 1;
        }
        // Zero, negative and null order numbers all count as unranked.
        boolean ranked = orderNumber != null && orderNumber > 0;
        boolean otherRanked = ranking.getOrderNumber() != null && ranking.getOrderNumber() > 0;
        if (ranked && otherRanked) {
            return orderNumber.compareTo(ranking.getOrderNumber());
        } else {
            // Example: order numbers 3, null, 1, 0 sort to 1, 3, then null and 0, which compare
            // equal, so a stable sort such as Collections.sort keeps their input order.
            return ranked ? -1 : (otherRanked ? 1 : 0);
        }
    }
}
