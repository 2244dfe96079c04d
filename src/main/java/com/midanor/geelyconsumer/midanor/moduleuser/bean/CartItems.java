/*
 * Holds one cart entry as a mutable serializable bean that a caller fills through setters and
 * reads back through getters. The entry can point at several item forms: a CartVehicleItem, a
 * VehicleCartsBean, a Sku and a CartItem. It also carries a name, an image string, a finance map
 * and two integer codes. No method reads another field or checks which item form is set, so
 * keeping them consistent is the caller's job.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.HashMap;

public class CartItems implements Serializable {
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean isChecked;

    public CartVehicleItem getCartVehicleItem() {
        return cartVehicleItem;
    }

    public void setCartVehicleItem(CartVehicleItem cartVehicleItem) {
        this.cartVehicleItem = cartVehicleItem;
    }

    public void setVehicleDto(VehicleCartsBean vehicleDto) {
        this.vehicleDto = vehicleDto;
    }

    private CartVehicleItem cartVehicleItem;

    /**
     * Returns the stored map itself, not a copy, so changes through the result affect this entry.
     */
    public HashMap<String, String> getFinance() {
        return finance;
    }

    /**
     * Keeps the caller's map reference as it is, so later edits by the caller show through
     * getFinance.
     */
    public void setFinance(HashMap<String, String> finance) {
        this.finance = finance;
    }

    private HashMap<String, String> finance;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    private Sku sku;

    public CartItem getCartItem() {
        return cartItem;
    }

    public void setCartItem(CartItem cartItem) {
        this.cartItem = cartItem;
    }

    private CartItem cartItem;
    private String itemName;
    private String itemImage;

    public VehicleCartsBean getVehicleDto() {
        return vehicleDto;
    }

    private VehicleCartsBean vehicleDto;
    /**
     * Plain int, 0 by default; no range check is made here.
     */
    private int itemStatus;
    private int itemKind;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getItemKind() {
        return itemKind;
    }

    public void setItemKind(int itemKind) {
        this.itemKind = itemKind;
    }
}
