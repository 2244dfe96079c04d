/*
 * Holds six extra product attributes, all as strings, including ones that read like flags or
 * rates; nothing here parses or validates them, so callers compare and convert the text
 * themselves.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

public class GoodExtra implements Serializable {
    private String unit;
    private String selfPlatformLink;
    private String deliverTemplateId;
    private String currencyType;
    /**
     * Stored as text, not boolean, so a check must compare the string content with equals;
     * comparing with == tests reference identity and can fail for equal text.
     */
    private String needInstalled;
    /**
     * Also text; any arithmetic needs a parse first, and a null or malformed value fails only at
     * that parse.
     */
    private String discountRateByPoint;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSelfPlatformLink() {
        return selfPlatformLink;
    }

    public void setSelfPlatformLink(String selfPlatformLink) {
        this.selfPlatformLink = selfPlatformLink;
    }

    public String getDeliverTemplateId() {
        return deliverTemplateId;
    }

    public void setDeliverTemplateId(String deliverTemplateId) {
        this.deliverTemplateId = deliverTemplateId;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getNeedInstalled() {
        return needInstalled;
    }

    public void setNeedInstalled(String needInstalled) {
        this.needInstalled = needInstalled;
    }

    public String getDiscountRateByPoint() {
        return discountRateByPoint;
    }

    public void setDiscountRateByPoint(String discountRateByPoint) {
        this.discountRateByPoint = discountRateByPoint;
    }
}
