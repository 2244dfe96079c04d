package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * A vehicle of the mall (api/vehicle/skus/withOtherAttrs): its sku.
 */
public class Vehicle implements Serializable {

    private com.midanor.geelyconsumer.midanor.moduleuser.bean.Sku sku;

    public com.midanor.geelyconsumer.midanor.moduleuser.bean.Sku getSku() {
        return sku;
    }

    public void setSku(com.midanor.geelyconsumer.midanor.moduleuser.bean.Sku sku) {
        this.sku = sku;
    }
}
