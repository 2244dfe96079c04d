/*
 * Groups five price figures for one item as long fields, each set and read on its own. All start
 * at 0, and nothing checks that priceLow stays at or below priceHigh.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class ExtraPrice implements Serializable {
    /**
     * Being long, it cannot hold fractional amounts.
     */
    private long priceLow;
    private long deposit;
    private long originPrice;
    private long platformPrice;
    private long priceHigh;

    public long getPriceLow() {
        return priceLow;
    }

    public void setPriceLow(long priceLow) {
        this.priceLow = priceLow;
    }

    public long getDeposit() {
        return deposit;
    }

    public void setDeposit(long deposit) {
        this.deposit = deposit;
    }

    public long getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(long platformPrice) {
        this.platformPrice = platformPrice;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
    }

    public long getPriceHigh() {
        return priceHigh;
    }

    public void setPriceHigh(long priceHigh) {
        this.priceHigh = priceHigh;
    }
}
