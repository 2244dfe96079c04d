/*
 * Holds one certificate row as three strings: itemname, imageUrl and time. All are null until set,
 * and time stays raw text, so sorting or comparing rows by time needs parsing first.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A certificate row. */
public class As_CertificateBean implements Serializable {
    private String itemname;
    private String imageUrl;
    private String time;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
