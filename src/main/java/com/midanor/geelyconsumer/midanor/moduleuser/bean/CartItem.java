/*
 * Holds one cart line with id, sku id, quantity, type and item name, using direct getters and
 * setters and no validation.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class CartItem implements Serializable {
    /**
     * id and skuId are primitive longs, so an unset value reads as 0 rather than null.
     */
    private long id;
    private long skuId;
    /**
     * Plain int with no bounds check; zero or negative values are stored as given.
     */
    private int quantity;
    private int type;
    private String itemName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

}
