/*
 * Describes one sku entry: a long id, name, image, skuCode, a long price, an ExtraPrice object and
 * a list of Attrs from the mall module. The accessors store and return references as given, so the
 * attrs list and extraPrice stay shared with whoever set them.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import com.midanor.geelyconsumer.midanor.modulemall.bean.Attrs;

import java.io.Serializable;
import java.util.List;

public class Sku implements Serializable {
    private long id;
    private String name;
    private String image;
    private String skuCode;
    /**
     * A whole-number long, unlike the String fee fields on the order beans. A missing price reads
     * as 0, and any conversion to a display amount is up to the caller.
     */
    private long price;
    private ExtraPrice extraPrice;
    private List<Attrs> attrs;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public ExtraPrice getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(ExtraPrice extraPrice) {
        this.extraPrice = extraPrice;
    }

    public List<Attrs> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<Attrs> attrs) {
        this.attrs = attrs;
    }
}
