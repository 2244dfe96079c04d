/*
 * Holds one attachment row as three strings: itemname, imageUrl and size. size is text, not a
 * number, so summing or comparing sizes means parsing it first, and every field is null until set.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** An attachment row. */
public class As_FujianBean implements Serializable {
    private String itemname;
    private String imageUrl;
    private String size;

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
