package com.midanor.geelyconsumer.midanor.modulemall.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * One sku of an accessory: its price and attribute values.
 */
public class Skus implements Parcelable, Serializable {

    private String id;
    private String price;
    private List<SkuAttributes> attrs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<SkuAttributes> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<SkuAttributes> attrs) {
        this.attrs = attrs;
    }

    public Skus() {
    }

    protected Skus(Parcel in) {
        this.id = in.readString();
        this.price = in.readString();
        this.attrs = in.createTypedArrayList(SkuAttributes.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.price);
        dest.writeTypedList(this.attrs);
    }

    public static final Creator<Skus> CREATOR = new Creator<Skus>() {
        @Override
        public Skus createFromParcel(Parcel source) {
            return new Skus(source);
        }

        @Override
        public Skus[] newArray(int size) {
            return new Skus[size];
        }
    };
}
