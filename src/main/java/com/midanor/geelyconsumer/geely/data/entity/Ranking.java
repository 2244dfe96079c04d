package com.midanor.geelyconsumer.geely.data.entity;

/**
 * @desc 用户排行榜
 */
public class Ranking implements Comparable<Ranking> {

    private String vin;

    private String userId;

    private Integer orderNumber;

    /**
     * The accessors are isMyRanking and setMyRanking, not getIsMyRanking.
     */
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
        // Ordering by number applies only when this has a positive orderNumber. In that case
        // another must have a non-null orderNumber, or Integer.compareTo throws
        // NullPointerException.
        if (another != null && orderNumber != null && orderNumber > 0) {
            return this.orderNumber.compareTo(another.getOrderNumber());
        }
        // A null another, or a null or non-positive own orderNumber, always compares greater,
        // placing this entry after the others.
        return 1;

    }
}
