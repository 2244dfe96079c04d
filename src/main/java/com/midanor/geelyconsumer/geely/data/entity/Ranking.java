/*
 * Represents one leaderboard entry: vehicle and user ids, position, timestamp, odometer and
 * average fuel consumption, plus a flag marking the current user's own entry. Its compareTo lets a
 * list of entries be sorted by position, with ranked entries ahead of the rest.
 */
package com.midanor.geelyconsumer.geely.data.entity;

/**
 * @desc 用户排行榜
 */
public class Ranking implements Comparable<Ranking> {

    private String vin;

    private String userId;

    private Integer orderNumber;

    private boolean isMyRanking;// 是否是用户自己

    private long sysTimestamp;

    private Float odometer;

    private Float aveFuelConsumption;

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

    @Override
    public int compareTo(Ranking another) {
        // Ordering by number applies only when both have a positive orderNumber.
        if (another == null) {
            // Any entry sorts after null, since a null argument counts as smaller.
            return 1;
        }
        Integer anotherNumber = another.getOrderNumber();
        // Only a positive orderNumber counts as ranked; 0, a negative number or null leaves the
        // entry unranked. For example, 3 compared with 1 returns a positive result, so 1 sorts
        // first.
        boolean ranked = orderNumber != null && orderNumber > 0;
        boolean anotherRanked = anotherNumber != null && anotherNumber > 0;
        if (ranked && anotherRanked) {
            return this.orderNumber.compareTo(anotherNumber);
        }
        // An entry with a null or non-positive orderNumber is placed after the ranked ones.
        if (ranked) {
            return -1;
        }
        // Two unranked entries compare as equal, so a stable sort such as Collections.sort keeps
        // their existing order. For example, [3, null, 1, 0] sorts to [1, 3, null, 0].
        return anotherRanked ? 1 : 0;

    }
}
