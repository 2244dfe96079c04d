package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * The stock of a vehicle sku (api/front/stocks/vehicle).
 */
public class VehicleNumBean implements Serializable {

    private String skuCode;
    private String activityId;
    private int stock;
    private boolean saleStop;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isSaleStop() {
        return saleStop;
    }

    public void setSaleStop(boolean saleStop) {
        this.saleStop = saleStop;
    }
}
