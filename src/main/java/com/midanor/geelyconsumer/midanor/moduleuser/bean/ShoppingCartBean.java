/*
 * Holds only a list of CartItems. The getter returns the stored list itself, so changes made
 * through it alter this bean.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {
    private List<CartItems> cartItems;

    public List<CartItems> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItems> cartItems) {
        this.cartItems = cartItems;
    }

}
