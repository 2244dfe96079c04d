/*
 * Serializable record of one search result: id, name, price and mainImage, all Strings.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;

/**
 * One product of the mall's accessory search (api/items/searchByParam).
 */
public class ElementBean implements Serializable {

    private String id;
    private String name;
    /**
     * price is text, not a number, so sorting or summing needs parsing; null means the field was
     * never set.
     */
    private String price;
    private String mainImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }
}
