/*
 * Keeps two prices as strings, not numbers, so comparing or summing them needs a parse, for
 * example new BigDecimal(getPlatformPrice()), which throws on null or non-numeric text.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

public class ExtraPrice implements Serializable {
    private String platformPrice;
    private String originPrice;

    public String getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
}
